/*
 * Turns an assortment match and a list of pending volume changes into the report screen's UI
 * model: assortment groups, an optional combined total row, a save button and optional prompts to
 * pick a pickup location. buildReport is the entry point. It calls buildGroups, which turns each
 * assortment name either into a read-only summary group or into per-segment product lines through
 * buildGroup, buildEntryRows and buildRow. Every displayed text comes from gateway.run with a
 * resource key, and every number passes through formatValue so it carries both formatted text and
 * a sign class. The sectionId argument threads through all builders and narrows which groups,
 * segments and editable rows appear.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.AssortmentMatch
import no.callelor.common.VolumeRecord
import no.callelor.common.model.source.DataSource
import no.callelor.ui.feedback.dialog.DialogTextUIModel as ReportSummary
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import app.resources.DefaultHolder
import app.resources.deltaVolume
import resources.fetchQuery
import resources.loadedVolumeStatus
import resources.newTotalVolume
import resources.nothingToReport
import resources.pickupQuery
import resources.produces
import resources.registerVolumeQuery
import resources.reportStanfordForwarder
import resources.reportStanfordProduced
import resources.serverVolume
import resources.total
import resources.volumesAreEqual
import resources.whichIsIndicatedHigh
import resources.whichIsIndicatedLow
import sharedresources.SharedHolder
import shared.saveButtonText

/**
 * gateway supplies every label and message string through run. formatter turns doubles into
 * display text for the volume cells and for the produced-volume label in row titles. The class
 * keeps no mutable state of its own.
 */
class VolumeReportBuilder(
    private val gateway: DataSource,
    private val formatter: VolumeFormatter
) {
    companion object {
        /**
         * Takes the segment name from the first record in match.records whose segment id equals
         * sectionId, so a null sectionId always leaves segmentName null. For a file pick named
         * "a.csv" in segment "North" the result is "a.csv - North", and without a segment it is
         * "a.csv". A manual report yields the segment name or an empty string.
         */
        fun volumeLabel(
            argument: ReportVolumeArgument,
            match: AssortmentMatch,
            sectionId: String?
        ): String {
            val segmentName =
                match.records.firstOrNull { sectionId != null && it.segment?.id == sectionId }?.segment?.name

            return when (argument) {
                is ReportVolumeArgument.PickVolumeFile ->
                    segmentName?.let { "${argument.fileName} - $segmentName" }
                        ?: argument.fileName

                is ReportVolumeArgument.ManualReport ->
                    segmentName.orEmpty()
            }
        }

        /**
         * Both 0.0 and -0.0 fall to Neutral, because -0.0 < 0.0 is false. NaN also lands there,
         * since both comparisons are false.
         */
        private fun classifySign(value: Double): Notion = when {
            value < 0.0 -> Notion.Negative
            value > 0.0 -> Notion.Positive
            else -> Notion.Neutral
        }
    }

    /**
     * Each of these loaders suspends on a single gateway.run call with a fixed resource key and
     * returns the text unchanged.
     */
    suspend fun loadTitle(): String =
        gateway.run(DefaultHolder.nothingToReport)

    suspend fun loadJobSummary(): String =
        gateway.run(DefaultHolder.registerVolumeQuery)

    suspend fun loadFeatureInfo(): String =
        gateway.run(DefaultHolder.fetchQuery)


    /**
     * Chooses the produced wording when argument.isHarvesting is true and the forwarder wording
     * otherwise.
     */
    suspend fun loadVolumeLabel(argument: ReportVolumeArgument): String =
        gateway.run(
            if (argument.isHarvesting) {
                DefaultHolder.reportStanfordProduced
            } else {
                DefaultHolder.reportStanfordForwarder
            }
        )

    /**
     * Groups are built first because the save button depends on them. Saving is blocked only when
     * some group has a reportStateFile whose complete flag is false. Groups with a null
     * reportStateFile never block, and in that case no validation text is fetched.
     */
    suspend fun buildReport(
        match: AssortmentMatch,
        changes: List<VolumeChange>,
        harvesterMatch: AssortmentMatch,
        argument: ReportVolumeArgument,
        sectionId: String?,
    ): ReportVolumeUiModel {
        val groups = buildGroups(match, changes, harvesterMatch, argument, sectionId)

        val hasIncomplete = groups.any { group ->
            group.reportStateFile?.complete == false
        }

        // The combined entry is always built but only shown when no section is selected.
        val total = buildCombinedEntry(
            itemListTitle = "",
            currentSectionId = null,
            match = match,
            changes = changes,
        ).takeIf { sectionId == null }

        // The save caption comes from the shared resource set rather than the default one.
        val summaryName = gateway.run(SharedHolder.saveButtonText)

        val validation = if (hasIncomplete) {
            gateway.run(DefaultHolder.pickupQuery)
        } else {
            null
        }

        val saveButton = ButtonModel(
            name = summaryName,
            intent = SaveAction(match, argument),
            enabled = !hasIncomplete,
            validationText = validation,
        )

        // distinctBy runs before mapNotNull, so all records without a segment collapse into one
        // null-keyed entry that mapNotNull then drops. Only real segments are counted.
        val distinctSegments =
            match.allRecords
                .distinctBy { it.segment?.id }
                .mapNotNull { it.segment }

        // For example, a forwarder report with no section chosen and records in segments A and B
        // gives two prompts. A single segment, a chosen section or a harvesting report gives none.
        val segmentPrompts =
            if (!argument.isHarvesting && sectionId == null && distinctSegments.size > 1) {
                distinctSegments.map {
                    PickPickupLocation(
                        name = it.name,
                        intent =
                            PickPickupLocationAction(it.id),
                    )
                }
            } else {
                emptyList()
            }

        return ReportVolumeUiModel(
            assortments = groups,
            totalVolume = total,
            saveButton = saveButton,
            mustPickLocation = segmentPrompts
        )
    }

    /**
     * groupBy keeps first-appearance order of assortment names. With a sectionId, a group survives
     * only if at least one of its rows lies in that segment; without one, every group survives.
     */
    private suspend fun buildGroups(
        match: AssortmentMatch,
        changes: List<VolumeChange>,
        harvesterMatch: AssortmentMatch,
        argument: ReportVolumeArgument,
        sectionId: String?,
    ): List<AssortmentUiModel> {
        val filteredRecords =
            match.records.filterNot { r ->
                isFieldEmpty(match) &&
                        match.records.none { other -> other.assortmentName == r.assortmentName }
            }

        val grouped = filteredRecords.groupBy { record ->
            record.assortmentName
        }

        val groupsToRender =
            grouped.filter { (_, rows) ->
                sectionId == null || rows.any { row ->
                    row.segment?.id == sectionId
                }
            }

        // groupBy never yields an empty list, so rows.first() always has an element to name the
        // group from.
        return groupsToRender.map { (key, rows) ->
            if (argument is ReportVolumeArgument.PickVolumeFile && argument.isHarvester) {
                buildSummaryGroup(
                    key = key,
                    name = describe(rows.first()),
                    match = match,
                )
            } else {
                buildGroup(
                    key = key,
                    records = rows,
                    match = match,
                    changes = changes,
                    harvesterMatch = harvesterMatch,
                    currentSectionId = sectionId,
                )
            }
        }
    }

    /**
     * Records without a segment share the "" bucket. When a section is selected, only that
     * section's bucket becomes a PickupLocation. The group's status line comes from
     * buildDescription for the whole assortment key, not only for the shown bucket.
     */
    private suspend fun buildGroup(
        key: String,
        records: List<VolumeRecord>,
        match: AssortmentMatch,
        changes: List<VolumeChange>,
        harvesterMatch: AssortmentMatch,
        currentSectionId: String?,
    ): AssortmentUiModel {
        val name = describe(records.first())

        val sections =
            records
                .groupBy { rec ->
                    rec.segment?.id.orEmpty()
                }
                .entries
                .filter { (segmentId, _) ->
                    currentSectionId == null || segmentId == currentSectionId
                }
                .map { (_, entityRows) ->
                    buildEntryRows(
                        records = entityRows,
                        match = match,
                        changes = changes,
                        harvesterMatch = harvesterMatch,
                        currentSectionId = currentSectionId,
                    )
                }

        return AssortmentUiModel(
            name = name,
            reportStateFile =
                buildDescription(
                    key = key,
                    match = match,
                    changes = changes,
                ),
            pickupLocationList = sections,
        )
    }

    private suspend fun buildEntryRows(
        records: List<VolumeRecord>,
        match: AssortmentMatch,
        changes: List<VolumeChange>,
        harvesterMatch: AssortmentMatch,
        currentSectionId: String?
    ): PickupLocation =
        PickupLocation(
            productLinesList =
                records.map { record ->
                    buildRow(
                        rec = record,
                        match = match,
                        changes = changes,
                        harvesterMatch = harvesterMatch,
                        currentSectionId = currentSectionId
                    )
                },
        )

    /**
     * The total is sumOfFirst plus lengthOf for the key; for example, 120.0 and 5.0 give 125.0.
     * The group has one non-editable row, and its VolumeId carries only the key with the other
     * three parts empty. reportStateFile is null, so this group never disables saving.
     */
    private suspend fun buildSummaryGroup(
        key: String,
        name: String,
        match: AssortmentMatch
    ): AssortmentUiModel {
        val serverVolume = sumOfFirst(match, key)
        val localDelta = lengthOf(match, key)
        val total = serverVolume + localDelta
        val volumeId = VolumeId(key, "", "", "")
        val server = formatValue(
            serverVolume, gateway.run(
                DefaultHolder.serverVolume
            )
        )
        val delta = formatValue(
            localDelta, gateway.run(
                DefaultHolder.deltaVolume
            )
        )
        val totals = formatValue(
            total, gateway.run(
                DefaultHolder.newTotalVolume
            )
        )
        val totalVolume = VolumeTotals(
            id = volumeId,
            serverVolumeTotal = server,
            deltaVolume = delta,
            newTotalVolume = totals,
            editEnable = false,
            isLastFocusableItem = false,
        )

        return AssortmentUiModel(
            name = name,
            reportStateFile = null,
            pickupLocationList =
                listOf(
                    PickupLocation(
                        productLinesList = listOf(
                            ProductLine(
                                title = "",
                                distributeFromFile = null,
                                volumes =
                                    totalVolume,
                            )
                        )
                    )
                ),
        )
    }

    /**
     * Sums the three components that segmentFor returns for each record from segmentsOf. For two
     * records giving (10, 2, 12) and (5, -1, 4), the totals are 15, 1 and 16. The row name is the
     * total label followed by itemListTitle, which buildReport passes as empty.
     */
    private suspend fun buildCombinedEntry(
        itemListTitle: String,
        currentSectionId: String?,
        match: AssortmentMatch,
        changes: List<VolumeChange>,
    ): TotalVolume {
        var serverVolume = 0.0
        var localDelta = 0.0
        var adjustedTotal = 0.0

        segmentsOf(match, currentSectionId).forEach { rec ->
            val (server, local, total) =
                segmentFor(match, rec, changes)

            serverVolume += server
            localDelta += local
            adjustedTotal += total
        }

        val serverLabel =
            gateway.run(
                DefaultHolder.total)
        // An all-empty id keeps the combined row apart from any per-record key built with toKey.
        val key = VolumeId("", "", "", "")
        val serverVolumeModel = formatValue(
            serverVolume,
            gateway.run(
                DefaultHolder.serverVolume
            )
        )

        val deltaModel = formatValue(
            localDelta,
            gateway.run(
                DefaultHolder.deltaVolume
            )
        )

        val totalModel = formatValue(
            adjustedTotal,
            gateway.run(
                DefaultHolder.newTotalVolume
            )
        )
        val totalVolume = VolumeTotals(
            id = key,
            serverVolumeTotal = serverVolumeModel,
            deltaVolume = deltaModel,
            newTotalVolume = totalModel,
            editEnable = false,
            isLastFocusableItem = false,
        )
        return TotalVolume(
            name = serverLabel + itemListTitle,
            volumes =
                totalVolume,
        )
    }

    /**
     * Returns null unless isFieldEmpty(match) holds, so a status line exists only in that case. It
     * compares the lengthOf volume with the sumLengths volume for the key. Equal values give a
     * complete status, while a lower or higher end volume gives an incomplete status naming the
     * gap. For example, 100.0 against 96.0 gives a shortage of 4.0.
     */
    private suspend fun buildDescription(
        key: String,
        match: AssortmentMatch,
        changes: List<VolumeChange>,
    ): ReportStateFile? {
        if (!isFieldEmpty(match)) {
            return null
        }

        val serverVolume = formatValue(
            lengthOf(
                match,
                key,
            )
        )

        val endVolume = formatValue(
            sumLengths(
                match,
                changes,
                key,
            )
        )
        // A summary is attached only when the subtitle is non-null and non-empty. It pairs
        // match.title with that subtitle.
        val totalSummary =
            match.subtitle?.takeIf(String::isNotEmpty)
                ?.let { ReportSummary(match.title, it) }

        // loadedVolumeStatus is used as a format pattern with one argument, the formatted server
        // volume. Each branch appends ". ", its own sentence and a closing period.
        val prefix = String.format(
            gateway.run(
                DefaultHolder.loadedVolumeStatus
            ),
            serverVolume.formatted,
        )

        return when {
            // The raw doubles are compared exactly, not their formatted text, so a tiny fractional
            // difference still counts as a shortage or excess.
            endVolume.volume == serverVolume.volume -> {
                ReportStateFile(
                    status = prefix + "." + " " + "${gateway.run(DefaultHolder.volumesAreEqual)}.",
                    complete = true,
                    summaryUI = totalSummary,
                )
            }

            endVolume.volume < serverVolume.volume -> {
                // This branch requires endVolume < serverVolume, so the shortage is always
                // positive and its notion is Positive.
                val shortage = formatValue(serverVolume.volume - endVolume.volume)

                val rest = String.format(
                    gateway.run(
                        DefaultHolder.whichIsIndicatedLow
                    ),
                    shortage.formatted,
                )

                ReportStateFile(
                    status = prefix + "." + " " + "${rest}.",
                    complete = false,
                    summaryUI = totalSummary,
                )
            }

            else -> {
                // This branch also catches the case where either volume is NaN, because then both
                // the equality and the less-than test are false.
                val excess =
                    formatValue(endVolume.volume - serverVolume.volume)
                val rest = String.format(
                    gateway.run(
                        DefaultHolder.whichIsIndicatedHigh
                    ),
                    excess.formatted,
                )
                ReportStateFile(
                    status = prefix + "." + " " + "${rest}.",
                    complete = false,
                    summaryUI = totalSummary,
                )
            }
        }
    }

    /**
     * segmentFor supplies the server volume, the local delta and the adjusted total for this
     * record. When harvesterMatch is non-null, the produced volume for the record's assortment
     * comes from sumOfFirst and is shown in the title.
     */
    private suspend fun buildRow(
        rec: VolumeRecord,
        match: AssortmentMatch,
        changes: List<VolumeChange>,
        harvesterMatch: AssortmentMatch?,
        currentSectionId: String?
    ): ProductLine {
        val key = rec.toKey()

        val (serverVolume, localDelta, adjustedTotal) =
            segmentFor(
                match,
                rec,
                changes,
            )

        val harvesterVolume =
            harvesterMatch?.let {
                sumOfFirst(
                    it,
                    rec.assortmentName,
                )
            }

        // Non-blank detail text comes first, then "(label: N)". The parts are joined with a single
        // space, so a record with neither part gets an empty title.
        val labelParts = buildList {
            rec.detail?.text?.takeIf(String::isNotBlank)?.let(::add)
            harvesterVolume?.let {
                add(
                    "(${gateway.run(
                        DefaultHolder.produces
                    )}: ${formatter.formatInteger(it)})"
                )
            }
        }

        val line = labelParts.joinToString(" ")

        // Both flags depend only on match, not on rec, so every row of one report gets the same
        // answer.
        val allNamesUnique = match.records.distinctBy { it.assortmentName }.none { record ->
            segmentsOf(match, record.assortmentName).size > 1
        }

        val allAssortmentsSmall = match.records.distinctBy { it.assortmentName }.none { record ->
            lengthOf(match, record.assortmentName) > 1.0
        }

        // Distribution is offered only when some assortment spans several segments and some exceeds 1.0.
        val pickupAssortment = if (!allNamesUnique && !allAssortmentsSmall && isFieldEmpty(match)) {
            val total = lengthOf(match, key.assortment)

            // maxDelta is the assortment's lengthOf value. The control is enabled only when that
            // value is positive and segmentsOf for the assortment returns more than one entry.
            DistributeFromFileModel(
                currentDelta = localDelta,
                maxDelta = total,
                enabled = total > 0.0 && segmentsOf(match, key.assortment).size > 1,
                intent = DistributeFromFileAction(match, key),
            )
        } else {
            null
        }

        val server = formatValue(serverVolume, gateway.run(DefaultHolder.serverVolume))
        val delta = formatValue(localDelta, gateway.run(DefaultHolder.deltaVolume))
        val total = formatValue(adjustedTotal, gateway.run(DefaultHolder.newTotalVolume))
        // match.records cannot be empty here, because rec was taken from it. The row whose key
        // equals the last record's key is flagged as the last focusable item.
        val lastRec = match.records.last()
        val totalVolume = VolumeTotals(
            id = key,
            serverVolumeTotal = server,
            deltaVolume = delta,
            newTotalVolume = total,
            isLastFocusableItem = key == lastRec.toKey(),
            editEnable = currentSectionId == null || rec.segment?.id == currentSectionId
        )
        return ProductLine(
            title = line,
            distributeFromFile = pickupAssortment,
            volumes = totalVolume
        )
    }

    /**
     * The label defaults to empty, which is what buildDescription relies on for the bare numbers
     * in its status text.
     */
    private fun formatValue(
        value: Double,
        label: String = "",
    ): Volume =
        Volume(
            label = label,
            volume = value,
            formatted = formatter.formatInteger(value),
            notion = classifySign(value),
        )
}

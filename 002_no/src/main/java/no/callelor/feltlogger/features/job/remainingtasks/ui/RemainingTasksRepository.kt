/*
 * Builds RemainingTasksUiModel values from a feature collection, either as one flat list
 * (fetchTasks) or as sections grouped by contract or order id (fetchSummary). Both paths call
 * buildTasks to turn each feature into a task paired with its raw attribute values, optionally
 * drop completed tasks, sort with the shared comparator, and fetch the filter title and
 * empty-state text from the data source. Dates stored as text, seconds or milliseconds are turned
 * into epoch milliseconds and then formatted with the injected formatter.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import no.callelor.common.GeometryType
import no.callelor.common.TimestampValue
import no.callelor.common.model.map.JobResult
import no.callelor.common.model.map.SkippedJob
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.FormFields
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksAllArguments
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksArguments
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.job.remainingtasks.ui.Button as ActionButton
import no.callelor.feltlogger.features.job.remainingtasks.ui.Filter as TaskFilter
import no.callelor.feltlogger.features.job.remainingtasks.ui.Section as TaskSection
import no.callelor.feltlogger.features.job.remainingtasks.ui.Task as RemainingTask
import no.callelor.library.feature.common.format.DateFormatter
import strings.RequestCodes
import res.emptyQuery
import res.emptyOwnerQuery
import res.ownerQuery
import res.summaryQuery
import res.taskQuery
import res.allTitleQuery
import res.titleQuery

class RemainingTasksRepository(
    private val service: DataSource,
    private val store: DateFormatter,
) {
    /**
     * Incomplete tasks come first because false sorts before true; within that, Kotlin's nullable
     * ordering puts tasks with no expected date ahead of dated ones, and ties fall back to the
     * feature's original position and then the id.
     */
    private val taskComparator: Comparator<TaskWithValues> =
        compareBy<TaskWithValues> { it.task.isCompleted }
            .thenBy { it.expectedDateMillis }
            .thenBy { it.featureIndex }
            .thenBy { it.task.id }

    /**
     * Each argument kind maps to its own title query, and the text is whatever the data source
     * returns.
     */
    suspend fun fetchTitle(arguments: RemainingTasksArguments): String =
        when (arguments) {
            is RemainingTasksArguments.AllForOrg -> service.query(RequestCodes.titleQuery)
            is RemainingTasksAllArguments -> service.query(RequestCodes.allTitleQuery)
        }

    suspend fun fetchTasks(
        featureType: String,
        orderId: String,
        dto: RemainingTasksDto,
        skipAddButton: Boolean,
        hideCompleted: Boolean,
    ): RemainingTasksUiModel {
        // The orderId is passed as the override, so every task in this list carries that order id
        // instead of reading its own.
        val all = buildTasks(featureType, dto.collectionName, dto, skipAddButton, orderId)
        val filtered = filterCompleted(all, hideCompleted)
        val tasks = filtered.sortedWith(taskComparator).map { it.task }
        // The flat view is a single section with a null title.
        val sections = listOf(TaskSection(null, tasks = tasks))
        val filter = fetchOwner(hideCompleted)
        // The same flag also makes each task's form read-only in buildTasks.
        val addButton = if (skipAddButton) {
            null
        } else {
            ActionButton(
                title = service.query(RequestCodes.taskQuery),
                intent = NavigateTo(
                    FormEngine(
                        formEngineDefinition = FormEngineTypes.Feature(
                            type = featureType,
                            orderId = orderId,
                            collection = dto.collectionName,
                        )
                    )
                )
            )
        }
        // This text is fetched even when tasks remain; which query is used depends on whether
        // hiding completed tasks emptied a non-empty list.
        val empty = fetchEmptyMessage(hideCompleted, all, filtered)
        return RemainingTasksUiModel(sections, filter, addButton, empty)
    }

    suspend fun fetchSummary(
        featureType: String,
        dto: RemainingTasksDto,
        hideCompleted: Boolean,
    ): RemainingTasksUiModel {
        val geometry = dto.pbFeatures.geometry
        // Fields are looked up by name once, outside the per-task loops; with no geometry they are
        // all null and the fallbacks below apply.
        val contractField = geometry?.let { FormFields.findField(it, "timber_contract") }
        val ownerField = geometry?.let { FormFields.findField(it, "forest_owner_name") }
        val orderIdField = geometry?.let { FormFields.findField(it, "_orderId") }
        // A null override makes each task read its own order id from its attributes.
        val all = buildTasks(featureType, dto.collectionName, dto, skipAddButton = false, orderIdOverride = null)
        val filtered = filterCompleted(all, hideCompleted)
        // The section key is the contract id if present, else the order id, else the summary
        // query's text, so tasks with neither share one catch-all section.
        val grouped = filtered.groupBy { task ->
            val values = task.values
            val contractId = contractField?.let { FormFields.readValue(it, values) }?.nonBlankOrNull()
            contractId
                ?: orderIdField?.let { FormFields.readValue(it, values) }?.nonBlankOrNull()
                ?: service.query(RequestCodes.summaryQuery)
        }
        // The owner shown for a section is the first non-blank owner value among its tasks, in the
        // order buildTasks produced them.
        val sections = grouped.map { (title, items) ->
            val owner = items
                .firstNotNullOfOrNull { task -> ownerField?.let { FormFields.readValue(it, task.values) }?.nonBlankOrNull() }
            // Sorting happens per section, so the comparator only orders tasks within one contract
            // or order.
            TaskSection(title, owner, items.sortedWith(taskComparator).map { it.task })
        }
            .sortedWith(compareBy { it.title })
        val filter = fetchOwner(hideCompleted)
        val empty = fetchEmptyMessage(hideCompleted, all, filtered)
        return RemainingTasksUiModel(sections, filter, null, empty)
    }

    private suspend fun fetchOwner(hideCompleted: Boolean): TaskFilter {
        return TaskFilter(
            title = service.query(RequestCodes.ownerQuery),
            hideCompletedTasks = hideCompleted,
        )
    }

    /**
     * Example: hideCompleted with three tasks that are all completed leaves remaining empty and
     * selects emptyOwnerQuery; with zero tasks in total, emptyQuery is used instead.
     */
    private suspend fun fetchEmptyMessage(
        hideCompleted: Boolean,
        all: List<TaskWithValues>,
        remaining: List<TaskWithValues>,
    ): String {
        val query = if (hideCompleted && all.isNotEmpty() && remaining.isEmpty()) {
            RequestCodes.emptyOwnerQuery
        } else {
            RequestCodes.emptyQuery
        }
        return service.query(query)
    }

    private fun buildTasks(
        featureType: String,
        collectionName: String,
        dto: RemainingTasksDto,
        skipAddButton: Boolean,
        orderIdOverride: String?,
    ): List<TaskWithValues> {
        val collection = dto.pbFeatures
        val labelField = collection.fieldFilter
        val geometry = collection.geometry
        val globalIdField = geometry?.let { FormFields.findField(it, "_globalId") }
        val orderIdField = geometry?.let { FormFields.findField(it, "_orderId") }
        // These hold field ids, which findTimestamp matches against each value's typeId.
        val completedIndex = geometry?.let { FormFields.findField(it, "completed_date_Date") }?.id
        val expectedIndex = geometry?.let { FormFields.findField(it, "expected_date_Date") }?.id
        // Polylines and polygons get their own kind; every other geometry type, including none, is
        // treated as a point.
        val skippedKind = when (collection.geometryType) {
            GeometryType.POLYLINE -> SkippedJob.PolyLine
            GeometryType.POLYGON -> SkippedJob.Polygon
            else -> SkippedJob.Point
        }
        val lastIndex = collection.features.lastIndex
        // Features are walked from last to first, but featureIndex restores the original position:
        // with three features, reverseIndex 0 gives featureIndex 2, so the comparator's tie-break
        // still follows the source order.
        return collection.features.asReversed().mapIndexed { reverseIndex, feature ->
            val featureIndex = lastIndex - reverseIndex
            val values = feature.attributes?.values.orEmpty()
            val completedMillis = completedIndex?.let { findTimestamp(it, values) }
            // Completion is judged on whether the completed-date field has a value, not on whether
            // that value parses as a date, so a task can be completed with an empty completed date
            // text.
            val completed = !RemainingTaskCounter.hasNoValue(values, completedIndex)
            val expectedMillis = expectedIndex?.let { findTimestamp(it, values) }
            val orderId = orderIdOverride ?: orderIdField?.let { FormFields.readValue(it, values) }?.nonBlankOrNull()
            val globalId = globalIdField?.let { FormFields.readValue(it, values) }.orEmpty()
            // The title falls back from the feature name to the label field value and finally to
            // the collection name.
            val task = RemainingTask(
                // Without a global id the task is identified by its order id and feature name
                id = globalId.ifBlank { "${orderId.orEmpty()}#${feature.name}" },
                title = feature.name.nonBlankOrNull()
                    ?: labelField?.let { FormFields.readValue(it, values) }?.nonBlankOrNull()
                    ?: collectionName,
                expectedCompletionDateText = expectedMillis?.let { store.format(Date(it)) }.orEmpty(),
                completedDateText = completedMillis?.let { store.format(Date(it)) }.orEmpty(),
                isCompleted = completed,
                esriSymbolJson = feature.label.takeIf { it.isNotBlank() }?.let { JobResult(it, skippedKind) },
                intent = NavigateTo(
                    FormEngine(
                        formEngineDefinition = FormEngineTypes.Feature(
                            type = featureType,
                            globalId = globalId,
                            orderId = orderId,
                            collection = collectionName,
                            readOnly = skipAddButton,
                        )
                    )
                )
            )
            TaskWithValues(task, values, expectedMillis, featureIndex)
        }
    }

    /**
     * With hideCompleted false, the same list instance is returned unchanged.
     */
    private fun filterCompleted(
        tasks: List<TaskWithValues>,
        hideCompleted: Boolean,
    ): List<TaskWithValues> =
        if (hideCompleted) tasks.filterNot { it.task.isCompleted } else tasks

    private fun findTimestamp(index: Int, values: List<TimestampValue>): Long? {
        // Only the first value with a matching field id is used; a missing one gives null.
        val value = values.firstOrNull { it.typeId == index } ?: return null
        return value.parseTimestamp()
    }

    private fun TimestampValue.parseTimestamp(): Long? {
        // Text takes priority over numeric values; when the text does not parse, the numeric
        // fields are tried next.
        text?.parseDate()?.let { return it }
        val number = doubleValue ?: longValue?.toDouble() ?: return null
        // Zero counts as no date rather than the epoch.
        if (number == 0.0) return null
        // Small magnitudes are seconds, larger ones already milliseconds
        return if (number > -10_000_000_000.0 && number < 10_000_000_000.0) {
            (number * 1000).toLong()
        } else {
            // Example: 1_700_000_000 is below the threshold and becomes 1_700_000_000_000 ms,
            // while 1_700_000_000_000 is returned as is.
            number.toLong()
        }
    }

    private fun String?.nonBlankOrNull(): String? =
        this?.takeIf { it.isNotBlank() && it != "<No value>" }

    private companion object {
        /**
         * The whole string must start with a year-month-day prefix; anything after it, such as a
         * time part, is ignored.
         */
        val datePattern = Regex("(\\d{4})-(\\d{2})-(\\d{2}).*")

        fun String.parseDate(): Long? {
            val trimmed = trim()
            // A lone "0" counts as no date, matching the zero check for numbers.
            if (trimmed.isEmpty() || trimmed == "0") return null
            val number = trimmed.toDoubleOrNull()
            // Numeric strings follow the same seconds-versus-milliseconds rule as parseTimestamp.
            if (number != null) {
                if (number == 0.0) return null
                return if (number > -10_000_000_000.0 && number < 10_000_000_000.0) {
                    (number * 1000).toLong()
                } else {
                    number.toLong()
                }
            }
            val match = datePattern.matchEntire(trimmed) ?: return null
            val year = match.groupValues[1].toInt()
            val month = match.groupValues[2].toInt()
            val day = match.groupValues[3].toInt()
            // The result is midnight UTC of that day; clear() resets the time fields, and the
            // month is shifted because Calendar months start at zero.
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear()
                set(year, month - 1, day)
            }.timeInMillis
        }
    }
}

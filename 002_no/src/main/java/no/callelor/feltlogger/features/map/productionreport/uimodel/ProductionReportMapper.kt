/*
 * Turns a ProductionReportsDto into the map's production-report UI model by building one
 * VolumeReport for the map selection and one for the total. Each VolumeReport pairs a titled
 * Volume that lists per-assortment volumes with four Info rows: stems, logs, average volume and
 * total volume. Labels come from the DataSource and numbers go through VolumeFormatter, so every
 * step suspends. The two load functions only fetch heading strings.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

import resources.Res as AppRes
import appresources.num_logs
import appresources.num_stems
import appresources.production_report_for_area
import appresources.volume_average
import appresources.volume_total
import resources.Res as MapRes
import mapresources.unknown_concept
import mapresources.volume_selection_title
import mapresources.volume_total_title
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto.ProductionReportDto
import no.callelor.feltlogger.pickup.VolumeFormatter
import resources.Res as ReportRes
import reportresources.production_report_total

class ProductionReportMapper(
    private val stringResolver: DataSource,
    private val formatter: VolumeFormatter
) {

    /**
     * Both titles are fetched before mapVolumeReport runs, even for a report that turns out to be
     * null.
     */
    suspend fun mapUiModel(data: ProductionReportsDto): MapProductionReportUiModel {
        val volumeReportSelection = mapVolumeReport(data.mapReport, stringResolver.fetch(MapRes.string.volume_selection_title))
        val volumeReportTotal = mapVolumeReport(data.totalReport, stringResolver.fetch(MapRes.string.volume_total_title))
        return MapProductionReportUiModel(volumeReportSelection, volumeReportTotal)
    }

    private suspend fun mapVolumeReport(dto: ProductionReportDto?, title: String): VolumeReport? {
        // A missing report gives null, and no items or info rows are built for it.
        dto ?: return null

        // Items keep the order of dto.volumePerAssortment; destructuring expects each entry to unpack to a
        // concept name and a volume.
        val volumeListItemList = dto.volumePerAssortment.map { (concept, volume) ->
            // Entries without a concept name get a bracketed placeholder label
            val name =
                concept.ifEmpty { String.format("<%s>", stringResolver.fetch(MapRes.string.unknown_concept)) }
            // Assortment volumes use formatInteger, while the average and total below use
            // formatStackVolume and formatVolume.
            val value = formatter.formatInteger(volume)
            Item(name, value)
        }
        val volume = Volume(title, volumeListItemList)

        // Rows are appended in a fixed order, so the list is always stems, logs, average volume,
        // then total volume.
        val infoList = mutableListOf<Info>()

        infoList.add(Info(name = stringResolver.fetch(AppRes.string.num_stems), value = dto.numStems.toString()))
        infoList.add(Info(name = stringResolver.fetch(AppRes.string.num_logs), value = dto.numLogs.toString()))
        infoList.add(
            Info(
                name = stringResolver.fetch(AppRes.string.volume_average),
                value = formatter.formatStackVolume(dto.avgVolume)
            )
        )
        infoList.add(
            Info(
                name = stringResolver.fetch(AppRes.string.volume_total),
                value = formatter.formatVolume(dto.volume)
            )
        )

        return VolumeReport(volume, infoList)
    }

    /**
     * Unlike mapUiModel, this only fetches a heading string and maps no DTO data.
     */
    suspend fun loadVolumeSelection(): String {
        return stringResolver.fetch(AppRes.string.production_report_for_area)
    }

    suspend fun loadVolumeTotal(): String {
        return stringResolver.fetch(ReportRes.string.production_report_total)
    }

}

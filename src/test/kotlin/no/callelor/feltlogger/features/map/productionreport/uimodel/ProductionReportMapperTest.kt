package no.callelor.feltlogger.features.map.productionreport.uimodel

import appresources.num_logs
import appresources.num_stems
import appresources.volume_average
import appresources.volume_total
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import mapresources.unknown_concept
import mapresources.volume_selection_title
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto.ProductionReportDto
import no.callelor.feltlogger.pickup.VolumeFormatter
import org.jetbrains.compose.resources.StringResource
import resources.Res

/** The production report for an area, as the map's report sheet shows it. */
class ProductionReportMapperTest {

    // Each text is its resource key, so the test sees which text went where.
    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    @Test
    fun theAreaReportListsEachAssortmentRoundedAndItsFiguresInOrder() = runBlocking {
        val area = ProductionReportDto(
            esriPolygonJSON = """{"rings":[[[10,59],[11,59],[11,60],[10,59]]]}""",
            volumePerAssortment = linkedMapOf("Sagtømmer gran" to 12.6, "" to 3.4),
            numStems = 40,
            numLogs = 120,
            volume = 16.0,
            avgVolume = 0.4,
        )

        val model = ProductionReportMapper(texts, VolumeFormatter)
            .mapUiModel(ProductionReportsDto("987654321", "CO-2026-0141", mapReport = area))

        val report = model.volumeReportSelection!!
        assertEquals(Res.string.volume_selection_title.key, report.volume.name)
        // In the report's order; an assortment without a name gets the bracketed unknown label.
        assertEquals(
            listOf(Item("Sagtømmer gran", "13"), Item("<${Res.string.unknown_concept.key}>", "3")),
            report.volume.volumeList,
        )
        assertEquals(
            listOf(Res.string.num_stems.key, Res.string.num_logs.key, Res.string.volume_average.key, Res.string.volume_total.key),
            report.infoList.map { it.name },
        )
        assertEquals(listOf("40", "120"), report.infoList.take(2).map { it.value })
        // No total came with the reply, so there is no total section.
        assertNull(model.volumeReportTotal)
    }
}

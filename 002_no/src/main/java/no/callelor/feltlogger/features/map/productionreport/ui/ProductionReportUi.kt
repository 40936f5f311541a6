/*
 * Renders a production report for a map selection as a scrollable column of volume summaries.
 * ProductionReportScreen builds the report query from the selection's project, layer and feature
 * ids, reads the current result through MapColumnLayout, and hands it to AppIcon with the loading
 * flag and the retry callback. On success, ReportScaffold passes the result to ResultContent,
 * whose content lambda draws ReportDetails. ReportDetails shows the selection summary and then the
 * total summary, each drawn by ReportSummary.
 */
package no.callelor.feltlogger.features.map.productionreport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.MapSelection
import no.callelor.ui.compose.common.components.divider.AppDivider
import no.callelor.ui.compose.common.components.panel.AppIcon
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.common.state.MapColumnLayout
import no.callelor.ui.scrollbar.scrollbar as verticalScrollbar
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel
import no.callelor.feltlogger.features.map.productionreport.uimodel.VolumeReport
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository

@Composable
fun ProductionReportScreen(
    modifier: Modifier,
    loading: Boolean,
    report: ProductionReportRepository,
    context: MapSelection,
    onRetry: () -> Unit,
) {
    // The query is only recreated when the selection changes.
    val flow = remember(context) {
        report.fetchProductionReports(context.projectId, context.layerId, context.featureIds)
    }
    // The same result supplies both the title given to AppIcon and the data drawn by the success
    // content.
    val result = MapColumnLayout(flow).value

    AppIcon(
        modifier = modifier,
        isLoading = loading,
        title = result.title,
        onRetry = { onRetry() },
        onSuccess = { ReportScaffold(result = result) },
    )
}

@Composable
private fun ReportScaffold(result: ModelResult<MapProductionReportUiModel>) {
    ResultContent(result = result) {
        ReportDetails(result = result)
    }
}

@Composable
private fun ReportDetails(result: ModelResult<MapProductionReportUiModel>) {
    // One scroll state feeds both verticalScroll and the scrollbar modifier, so the scrollbar
    // tracks the same offset the column scrolls by.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(scrollState)
            .verticalScrollbar(scrollState),
    ) {
        // The cast to a non-null type means this content relies on the result holding data; a null
        // dataOrNull would throw here.
        val report = result.dataOrNull as MapProductionReportUiModel

        // The selection summary is drawn above the total; either may be null, and a null one adds
        // nothing to the column.
        ReportSummary(report = report.volumeReportSelection)
        ReportSummary(report = report.volumeReportTotal)
    }
}

@Composable
private fun ReportSummary(report: VolumeReport?) {
    if (report == null) return
    Text(
        text = report.volume.name,
        modifier = Modifier.padding(bottom = 2.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium,
    )

    // Info rows come first, then a divider, then the volume rows, so two info items and three
    // volume entries give five "label: value" rows.
    report.infoList.forEach { item ->
        Row(modifier = Modifier.padding(vertical = 4.dp)) {
            Text(
                text = "${item.name}: ",
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = item.value,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    AppDivider(modifier = Modifier.padding(vertical = 8.dp))

    report.volume.volumeList.forEach { item ->
        Row(modifier = Modifier.padding(vertical = 4.dp)) {
            Text(
                text = "${item.name}: ",
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = item.value,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    // The closing divider and the 32 dp spacer set this summary apart from the one drawn after it.
    AppDivider(modifier = Modifier.padding(vertical = 8.dp))

    Spacer(modifier = Modifier.height(32.dp))
}

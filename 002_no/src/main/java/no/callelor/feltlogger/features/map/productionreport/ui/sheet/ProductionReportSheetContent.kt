package no.callelor.feltlogger.features.map.productionreport.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.callelor.common.model.map.ProductionReportSource
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.map.productionreport.ui.ProductionReportScreen

/**
 * The map sheet with the production report for the part of the map in source's selection, under a
 * close button (onClose). A retry reads the report again. Nothing is drawn unless show.
 */
@Composable
fun ProductionReportSheetContent(
    modifier: Modifier,
    show: Boolean,
    report: ProductionReportRepository,
    source: ProductionReportSource,
    onClose: () -> Unit,
) {
    if (!show) return
    // A retry changes the key, so the report screen builds its query again.
    var attempt by remember(source) { mutableIntStateOf(0) }
    Column(modifier) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        }
        key(attempt) {
            ProductionReportScreen(Modifier.fillMaxWidth(), false, report, source.selection) { attempt++ }
        }
    }
}

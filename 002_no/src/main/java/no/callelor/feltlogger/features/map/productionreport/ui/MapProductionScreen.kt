package no.callelor.feltlogger.features.map.productionreport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.ProductionReportSheetContent
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository

/**
 * The production report of the selection [content] names, in the map's sheet, with a close
 * button. A retry asks for the report again; on the machine box's screen ([isLocalBox]) it fills
 * the side drawer.
 */
@Composable
fun MapProductionScreen(
    modifier: Modifier,
    isLocalBox: Boolean,
    report: ProductionReportRepository,
    content: ProductionReportSheetContent,
    onClose: () -> Unit,
) {
    var attempt by remember(content) { mutableIntStateOf(0) }
    Column(if (isLocalBox) modifier.fillMaxHeight() else modifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Production report", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClose) { Text("Close") }
        }
        // A new attempt is a new key: ProductionReportScreen builds its query again.
        key(attempt) {
            ProductionReportScreen(
                modifier = Modifier.fillMaxWidth(),
                loading = false,
                report = report,
                context = content.selection,
                onRetry = { attempt++ },
            )
        }
    }
}

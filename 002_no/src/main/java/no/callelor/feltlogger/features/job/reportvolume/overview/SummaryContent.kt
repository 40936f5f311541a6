/*
 * Renders the volume report screen from the view model's state. SummaryContent wraps everything in
 * ScreenScaffold and ModelResultContent, then shows either the pickup location choices or the
 * report body. The report body is one card per assortment with its product line rows, then the
 * total card and the save button. Every button press and keystroke becomes a ReportAction passed
 * through one onAction lambda to viewModel.handleIntent. VolumeField keeps its own copy of the
 * typed text and takes the model's value again whenever it has no focus.
 */
package no.callelor.feltlogger.features.job.reportvolume.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.common.model.data
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeJob
import no.callelor.feltlogger.pickup.AssortmentUiModel
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.ClickEvent
import no.callelor.feltlogger.pickup.NavigateToAction
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.ProductLines
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.pickup.Volume
import no.callelor.ui.compose.common.state.collectState
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * The volume report screen: the assortments with their product lines, where the delta or the new
 * total of each line is keyed in, the total, and the save button. While a pickup location must be
 * chosen first, only the choices show. On a large screen the content keeps a readable width.
 */
@Composable
fun SummaryContent(viewModel: ReportVolumeJob, isLargeScreen: Boolean) {
    val modelResult = viewModel.state.collectState().value
    // Every action from the screen goes through this one lambda into the view model.
    val onAction: (ReportAction) -> Unit = { action -> viewModel.handleIntent(action) }
    // Back does not pop the screen directly; it sends NavigateToAction(FinishPage) and lets the
    // view model navigate.
    ScreenScaffold(
        title = modelResult.title,
        subtitle = modelResult.subtitle,
        onBack = { onAction(NavigateToAction(FinishPage)) },
        containerColor = Color.Transparent,
        showDivider = true,
    ) {
        // A failed result offers a retry that sends ClickEvent. The data is read inside the
        // content block, not before it, so nothing here touches data on a state that has none.
        ModelResultContent(modelResult, onErrorAction = { onAction(ClickEvent) }) {
            val uiModel = modelResult.data
            // widthIn comes before fillMaxSize, so fill is capped: on a 1200dp wide large screen
            // the column is 720dp wide and centred by TopCenter. verticalScroll comes before
            // padding, so the 16dp padding scrolls with the content.
            Column(
                Modifier
                    .align(Alignment.TopCenter)
                    .then(if (isLargeScreen) Modifier.widthIn(max = 720.dp) else Modifier)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // A non-empty choice list blocks the report: the assortments, total and save
                // button stay hidden until the list comes back empty.
                if (uiModel.mustPickLocation.isNotEmpty()) {
                    LocationChoices(uiModel, onAction)
                } else {
                    ReportBody(uiModel, onAction)
                }
            }
        }
    }
}

@Composable
private fun LocationChoices(uiModel: ReportVolumeUiModel, onAction: (ReportAction) -> Unit) {
    // One full-width button per choice, each sending that choice's own intent.
    uiModel.mustPickLocation.forEach { choice ->
        OutlinedButton(onClick = { onAction(choice.intent) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(choice.name)
        }
    }
}

@Composable
private fun ReportBody(uiModel: ReportVolumeUiModel, onAction: (ReportAction) -> Unit) {
    // Every assortment card is followed by a 16dp gap, including the last one, which keeps the
    // total card apart from it.
    uiModel.assortments.forEach { assortment ->
        AssortmentCard(assortment, onAction)
        Spacer(Modifier.size(16.dp))
    }
    // The total card appears only when totalVolume is non-null. It shows the server total, delta
    // and new total as read-only rows.
    uiModel.totalVolume?.let { total ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(total.name, fontWeight = FontWeight.Bold)
                VolumeRow(total.volumes.serverVolumeTotal)
                VolumeRow(total.volumes.deltaVolume)
                VolumeRow(total.volumes.newTotalVolume)
            }
        }
        Spacer(Modifier.size(16.dp))
    }
    // The validation text, when present, stands above the button in the error colour. A disabled
    // button still shows its name.
    val save = uiModel.saveButton
    save.validationText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Button(onClick = { onAction(save.intent) }, enabled = save.enabled, modifier = Modifier.fillMaxWidth()) {
        Text(save.name)
    }
}

@Composable
private fun AssortmentCard(assortment: AssortmentUiModel, onAction: (ReportAction) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(assortment.name, style = MaterialTheme.typography.titleMedium)
            // The lines of all pickup locations are listed in a row under the one assortment
            // title, with no heading per location.
            assortment.pickupLocationList.forEach { location ->
                location.productLinesList.forEach { line -> ProductLineRow(line, onAction) }
            }
        }
    }
}

@Composable
private fun ProductLineRow(line: ProductLines, onAction: (ReportAction) -> Unit) {
    val volumes = line.volumes
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(line.title, fontWeight = FontWeight.Medium)
        VolumeRow(volumes.serverVolumeTotal)
        Row(Modifier.fillMaxWidth()) {
            // The two fields split the row evenly through weight(1f). Each keystroke sends the raw
            // text with the line's id and a ChangeKind of Delta or NewTotal; no parsing happens
            // here. Both fields follow editEnable.
            VolumeField(volumes.deltaVolume, volumes.editEnable, Modifier.weight(1f)) { text ->
                onAction(NewVolumeAction(volumes.id, text, ChangeKind.Delta))
            }
            Spacer(Modifier.size(8.dp))
            VolumeField(volumes.newTotalVolume, volumes.editEnable, Modifier.weight(1f)) { text ->
                onAction(NewVolumeAction(volumes.id, text, ChangeKind.NewTotal))
            }
        }
        // The distribute button appears only for lines that have one and shows its progress as
        // current over max, e.g. "3 / 10".
        line.distributeFromFile?.let { distribute ->
            OutlinedButton(onClick = { onAction(distribute.intent) }, enabled = distribute.enabled) {
                Text("${distribute.currentDelta} / ${distribute.maxDelta}")
            }
        }
    }
}

@Composable
private fun VolumeRow(volume: Volume) {
    // The label takes the spare width, which pushes the formatted value to the row's end.
    Row(Modifier.fillMaxWidth()) {
        Text(volume.label, Modifier.weight(1f))
        Text(volume.formatted)
    }
}

/**
 * The field keeps what is typed and hands each change on; while it has no focus, a new value from
 * the model (another line changed the total, say) replaces the text.
 */
@Composable
private fun VolumeField(volume: Volume, enabled: Boolean, modifier: Modifier, onChange: (String) -> Unit) {
    // This is not keyed, so the text survives new volumes and only the effect below brings it in
    // line with the model.
    var text by remember { mutableStateOf(volume.formatted) }
    var focused by remember { mutableStateOf(false) }
    // This also runs when focus leaves the field, so whatever was typed is replaced by the model's
    // formatted value at that moment. While focused, model updates never overwrite the user's
    // typing.
    LaunchedEffect(volume.formatted, focused) { if (!focused) text = volume.formatted }
    // The local text is set before onChange, so the field shows the keystroke at once, whatever
    // the model later does with it.
    OutlinedTextField(
        value = text,
        onValueChange = { value ->
            text = value
            onChange(value)
        },
        enabled = enabled,
        label = { Text(volume.label) },
        singleLine = true,
        modifier = modifier.onFocusChanged { focused = it.isFocused },
    )
}

/*
 * Renders the key figures screen from two view-model state flows: the summary state drives the
 * scaffold's title, retry and the figures pane, and a separate detail state drives the detail
 * sections. Summary actions are dispatched through DispatchJobIntent in a coroutine launched from
 * the composition's scope, while detail actions go straight to the view model's handleIntent. Each
 * detail section arrives as a UiResult that the private Section helper turns into a titled block,
 * a message, or nothing; the card, chart, share, text-row and ticket composables draw that
 * section's data. The detail is drawn only inside ResultContent's content, so it stays hidden
 * until the summary has data.
 */
package no.callelor.feltlogger.features.job.keyfigures

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import no.callelor.cards.ui.CardsContent
import no.callelor.chart.model.LabelMode
import no.callelor.chart.model.LineChartUi
import no.callelor.color.colorWithBackground
import no.callelor.common.model.ModelResult
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.feltlogger.features.job.keyfigures.model.Finish
import no.callelor.feltlogger.features.job.keyfigures.model.JobAction
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.feltlogger.features.job.keyfigures.model.ProducedNotInOder
import no.callelor.feltlogger.features.job.keyfigures.model.Refresh
import no.callelor.feltlogger.features.job.keyfigures.model.SwitchType
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.EmptyResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.InfoCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasurementCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasuringTicketsCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionCards
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.SuccessResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.TextValueCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.UiResult
import no.callelor.results.DataTable
import no.callelor.results.TableScaling
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.screen.size.ScreenSizeType
import org.jetbrains.compose.resources.painterResource

/**
 * The job's key figures: the per assortment / by task switch over the order's table (per
 * assortment) or its production cards, the note on volumes produced outside the order, and the
 * order's detail figures (production, trend, measurement, wreck and downgrade, pickup location,
 * measuring tickets). On a small screen the detail follows the figures; on larger ones it stands
 * beside them. A failure offers to fetch again; back finishes the screen.
 */
@Composable
fun JobScreen(viewModel: KeyFiguresViewModel, screenSizeType: ScreenSizeType) {
    val state = viewModel.keyFiguresState.collectAsState().value
    val detail = viewModel.detailState.collectAsState().value
    val scope = rememberCoroutineScope()
    // Keyed on the view model so recompositions reuse one lambda; the coroutine scope is tied to
    // this composition, so a dispatch still running is cancelled when the screen leaves it.
    val onAction: (JobAction) -> Unit = remember(viewModel) {
        { action -> scope.launch { DispatchJobIntent(viewModel, action)() } }
    }
    // Detail actions need no coroutine here and are handed to the view model directly.
    val onDetailAction: (KeyFiguresAction) -> Unit = remember(viewModel) { { viewModel.handleIntent(it) } }

    ScreenScaffold(
        title = state.title,
        subtitle = state.subtitle,
        onBack = { onAction(Finish) },
    ) {
        ResultContent(result = state, onRetry = { onAction(Refresh) }) {
            // ResultContent can call its content without data; then nothing is drawn instead of
            // failing.
            val model = state.dataOrNull ?: return@ResultContent
            // A small screen stacks figures and detail in one scroll; any other size splits the
            // width 3 to 2, so a 1000 px pane gives 600 px to the figures and 400 px to the
            // detail.
            if (screenSizeType == ScreenSizeType.Small) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    KeyFigures(model, onAction)
                    KeyFiguresDetail(detail, onDetailAction)
                }
            } else {
                Row(Modifier.fillMaxSize()) {
                    // Each pane has its own scroll state, so scrolling one side leaves the other
                    // in place.
                    Column(Modifier.weight(3f).verticalScroll(rememberScrollState())) {
                        KeyFigures(model, onAction)
                    }
                    Column(Modifier.weight(2f).verticalScroll(rememberScrollState())) {
                        KeyFiguresDetail(detail, onDetailAction)
                    }
                }
            }
        }
    }
}

@Composable
private fun KeyFigures(model: KeyFiguresUiModel, onAction: (JobAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Exactly one option is selected; pressing the other switches the view.
        SegmentedSelector(
            modifier = Modifier.padding(horizontal = 16.dp),
            options = model.segmentedButtons,
        ) { index ->
            if (!model.segmentedButtons[index].selected) onAction(SwitchType)
        }
        // The total's tooltip is drawn only when the model's show flag is set.
        if (model.tooltipTotal.show) {
            Text(
                model.tooltipTotal.message,
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The note appears only when the model carries volumes produced outside the order.
        model.producedNotInOder?.let { ProducedNotInOrder(it) }
        // The model's flag chooses between the per-assortment table and the production cards; only
        // one of them is drawn at a time.
        if (model.showPerAssortment) {
            val table = model.dataTableUiModel
            Column(Modifier.padding(horizontal = 16.dp)) {
                // An empty title is skipped so no blank line sits above the table.
                if (table.title.isNotEmpty()) {
                    Text(table.title, style = MaterialTheme.typography.titleMedium)
                }
                // Bounded, so the table's own scrolling fits inside the screen's.
                DataTable(Modifier.heightIn(max = 480.dp), table, onRowClick = null, scaling = TableScaling.ScaleOrScroll)
            }
        } else {
            CardsContent(Modifier.fillMaxWidth(), model.cardsUiModel)
        }
    }
}

/** The note on volumes produced in assortments the order lacks; its dialog lists them. */
@Composable
private fun ProducedNotInOrder(model: ProducedNotInOder) {
    // Remembered here, so the dialog closes again if the note leaves the composition.
    var open by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(model.message, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
        TextButton(onClick = { open = true }) { Text(model.dialog.title) }
    }
    if (open) {
        // Both dismissing and the button only reset the flag; no action is sent.
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = { TextButton(onClick = { open = false }) { Text(model.dialogButton) } },
            title = { Text(model.dialog.title) },
            text = { Text(model.dialog.summary) },
        )
    }
}

@Composable
private fun KeyFiguresDetail(state: ModelResult<KeyFiguresDetailUiModel>, onAction: (KeyFiguresAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Loading, error and empty states of the whole detail replace all sections; a null message
        // shows as an empty text.
        when (state) {
            is ModelResult.Loading -> LinearProgressIndicator(Modifier.fillMaxWidth())
            is ModelResult.Error -> Text(state.message.orEmpty(), color = MaterialTheme.colorScheme.error)
            is ModelResult.Empty -> Text(state.message.orEmpty())
            else -> state.dataOrNull?.let { detail ->
                Section(detail.productionResult) { Production(it, onAction) }
                // A chart section without line chart data still shows its title but draws no
                // chart.
                Section(detail.productionChartResult) { chart -> chart.lineChartUi?.let { TrendChart(it) } }
                Section(detail.measurementResult) { Measurement(it) }
                // Wreck and downgrade share the same text-row layout.
                Section(detail.wreckedResult) { TextValues(it) }
                Section(detail.downgradeResult) { TextValues(it) }
                // The pickup location is a single full-width figure; a click hands its intent to
                // the detail actions.
                Section(detail.pickupLocationResult) { KeyFigureCard(it, onAction) }
                Section(detail.measuringTickets) { MeasuringTickets(it, onAction) }
            }
        }
    }
}

/** A section with data under its title, a message when the service has none, or nothing. */
@Composable
private fun <T> Section(result: UiResult<T>, content: @Composable (T) -> Unit) {
    // Only SuccessResult and EmptyResult draw anything; every other result, such as EmptyState,
    // leaves the section out.
    when (result) {
        is SuccessResult -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null or empty title is skipped, and the data is drawn without a heading.
            result.title?.takeIf { it.isNotEmpty() }?.let {
                Text(it, style = MaterialTheme.typography.titleMedium)
            }
            content(result.data)
        }
        is EmptyResult -> Text(result.message, style = MaterialTheme.typography.bodyMedium)
        else -> Unit
    }
}

@Composable
private fun Production(cards: ProductionCards, onAction: (KeyFiguresAction) -> Unit) {
    // Absent figures are dropped, so the remaining ones close up in this fixed order.
    val figures = listOfNotNull(
        cards.producedCardInfo,
        cards.contractedCardInfo,
        cards.forwardedInfo,
        cards.transportedCard,
        cards.measurementCardInfo,
        cards.measurementExtWreckCardInfo,
        cards.wreckInfo,
        cards.downgradedInfo,
    )
    // Two figures a row.
    figures.chunked(2).forEach { pair ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            pair.forEach { KeyFigureCard(it, onAction, Modifier.weight(1f)) }
            // With an odd count the last row has one card; the empty box takes the other half so
            // that card keeps half the width. Five figures give rows of 2, 2 and 1 plus a spacer.
            if (pair.size == 1) Box(Modifier.weight(1f))
        }
    }
}

/** One figure: its icon, title and value, with a dot in its status colour; its action on a click. */
@Composable
private fun KeyFigureCard(card: InfoCard, onAction: (KeyFiguresAction) -> Unit, modifier: Modifier = Modifier) {
    val intent = card.intent
    // The card reacts to clicks only when it carries an intent.
    Card(modifier.fillMaxWidth().then(if (intent != null) Modifier.clickable { onAction(intent) } else Modifier)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A figure without an icon starts with its text; the icon has no content description.
            card.icon?.let { Icon(painterResource(it.drawable), null, Modifier.size(24.dp).padding(end = 8.dp)) }
            Column(Modifier.weight(1f)) {
                Text(card.title, style = MaterialTheme.typography.bodySmall)
                Text(card.value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
            // The dot's colour comes from the figure's status colour, adapted for the background
            // it sits on.
            Box(Modifier.size(10.dp).background(card.statusColor.colorWithBackground(), CircleShape))
        }
    }
}

/** The produced and forwarded series over the chart's axis ranges. */
@Composable
private fun TrendChart(chart: LineChartUi) {
    val produced = MaterialTheme.colorScheme.primary
    val forwarded = MaterialTheme.colorScheme.tertiary
    Canvas(Modifier.fillMaxWidth().height(200.dp)) {
        val x = chart.xAxis.range
        val y = chart.yAxis.range
        // Maps a data point to canvas pixels; y is inverted because the canvas grows downward.
        // With x from 0 to 10 over 200 px, x 5 lands at 100 px; with y from 0 to 100 over 200 px,
        // y 25 lands at 200 minus 50, that is 150 px.
        fun at(px: Float, py: Float) = Offset(
            (px - x.from) / (x.to - x.from) * size.width,
            size.height - (py - y.from) / (y.to - y.from) * size.height,
        )
        chart.points.forEach { series ->
            val color = if (series.style == LabelMode.Forwarded) forwarded else produced
            // Lines join consecutive points, so a series with fewer than two points draws nothing.
            series.pointList.zipWithNext { a, b -> drawLine(color, at(a.x, a.y), at(b.x, b.y), strokeWidth = 3f) }
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        chart.points.forEach { series ->
            val color = if (series.style == LabelMode.Forwarded) forwarded else produced
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).background(color, CircleShape))
                Text(series.legendName.orEmpty(), Modifier.padding(start = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The measured volumes' shares, each with its colour. */
@Composable
private fun Measurement(card: MeasurementCard) {
    // Without donut data the section draws nothing under its title.
    val chart = card.donutChart ?: return
    // Summed as Double and narrowed back to Float for the share below.
    val total = chart.items.sumOf { it.factor.toDouble() }.toFloat()
    chart.items.forEach { item ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(item.color.colorWithBackground(), CircleShape))
            Text(item.name, Modifier.weight(1f).padding(start = 8.dp))
            // Shares are truncated, not rounded: factors 1 and 2 give 33 % and 66 %, so the shown
            // shares can add up to less than 100. A zero total shows a dash instead of dividing.
            Text(if (total > 0f) "${(item.factor / total * 100).toInt()} %" else "-")
        }
    }
}

@Composable
private fun TextValues(card: TextValueCard) {
    card.textValues.forEach { entry ->
        val weight = if (entry.isBold) FontWeight.Bold else FontWeight.Normal
        Row(Modifier.fillMaxWidth()) {
            Text(entry.name, Modifier.weight(1f), fontWeight = weight)
            Text(entry.value, fontWeight = weight)
            // An empty extra value is left out rather than leaving a padded gap.
            if (entry.extraValue.isNotEmpty()) {
                Text(entry.extraValue, Modifier.padding(start = 8.dp), fontWeight = weight)
            }
        }
    }
}

@Composable
private fun MeasuringTickets(card: MeasuringTicketsCard, onAction: (KeyFiguresAction) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(card.info)
            Text(card.lastMeasure, style = MaterialTheme.typography.bodySmall)
            // The show-more button appears only when the card carries an intent to send.
            card.intent?.let { intent ->
                TextButton(onClick = { onAction(intent) }) { Text(card.showMore) }
            }
        }
    }
}

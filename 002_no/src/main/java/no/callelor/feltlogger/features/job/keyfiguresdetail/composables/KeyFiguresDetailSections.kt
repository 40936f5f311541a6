package no.callelor.feltlogger.features.job.keyfiguresdetail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.EmptyResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.InfoCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasurementCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasuringTicketsCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionCards
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionChartUi
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.SuccessResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.TextValueCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.UiResult

/** The production figures as one card: the leading figure as its header, the others in rows. */
@Composable
internal fun VisitSession(modifier: Modifier, result: UiResult<ProductionCards>) {
    Section(modifier, result) { KeyFigureDetailComposables.detailLambda(it) }
}

/**
 * The production figures on a wide screen: the leading figure as the header (as in the compact
 * card), then the other figures (wreck and downgrade when there are any) four to a row.
 */
@Composable
internal fun ExpandedVisitSession(modifier: Modifier, result: UiResult<ProductionCards>) {
    Section(modifier, result) { cards ->
        val header = if (cards.isHarvester) cards.producedCardInfo else cards.contractedCardInfo
        val figures = listOfNotNull(
            if (cards.isHarvester) cards.contractedCardInfo else cards.producedCardInfo,
            cards.forwardedInfo,
            cards.transportedCard,
            cards.measurementCardInfo,
            cards.measurementExtWreckCardInfo,
            cards.wreckInfo,
            cards.downgradedInfo
        )
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            KeyFigureHeader(Modifier.fillMaxWidth(), header)
            figures.chunked(4).forEach { row ->
                Row(Modifier.fillMaxWidth()) {
                    row.forEach { KeyFigureText(Modifier.weight(1f), it) }
                    // A short last row keeps the cells of the rows above in line.
                    repeat(4 - row.size) { Box(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/**
 * The measuring tickets: how many and the last measuring, and the way to them when there is one.
 * [showText] writes the section's title above the card.
 */
@Composable
internal fun RouteSession(
    modifier: Modifier,
    result: UiResult<MeasuringTicketsCard>,
    onAction: (KeyFiguresAction) -> Unit,
    showText: Boolean = true
) {
    Section(modifier, result, showText) { card ->
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(card.info, style = MaterialTheme.typography.bodyLarge)
            Text(card.lastMeasure, style = MaterialTheme.typography.bodySmall)
            card.intent?.let { intent ->
                TextButton(onClick = { onAction(intent) }) { Text(card.showMore) }
            }
        }
    }
}

/** The produced and forwarded volumes over time. */
@Composable
internal fun OrderDetail(modifier: Modifier, result: UiResult<ProductionChartUi>) {
    Section(modifier, result) { KeyFigureDetailComposables.figureLambda(it) }
}

/** The pickup location as a figure; a click hands on its action (sharing the location). */
@Composable
internal fun JobAddress(modifier: Modifier, result: UiResult<InfoCard>, onAction: (KeyFiguresAction) -> Unit) {
    Section(modifier, result) { figure ->
        val intent = figure.intent
        KeyFigureText(
            Modifier
                .fillMaxWidth()
                .then(if (intent != null) Modifier.clickable { onAction(intent) } else Modifier)
                .padding(16.dp),
            figure
        )
    }
}

/** The measured volumes' shares as a donut. [showText] writes the section's title above it. */
@Composable
internal fun DateRange(modifier: Modifier, result: UiResult<MeasurementCard>, showText: Boolean = true) {
    Section(modifier, result, showText) { KeyFigureDetailComposables.valueLambda(it) }
}

/** A card of text rows (wreck, downgrade). [showText] writes the section's title above it. */
@Composable
internal fun Members(modifier: Modifier, result: UiResult<TextValueCard>, showText: Boolean = true) {
    Section(modifier, result, showText) { KeyFigureDetailComposables.footerLambda(it) }
}

/**
 * One section of the detail: a card with the data (under its title when [showTitle] and there is
 * one), a card with the message when the service has none of it, or nothing when the section does
 * not apply.
 */
@Composable
private fun <T> Section(
    modifier: Modifier,
    result: UiResult<T>,
    showTitle: Boolean = true,
    content: @Composable (T) -> Unit
) {
    when (result) {
        is SuccessResult -> Card(modifier) {
            val title = result.title
            if (showTitle && !title.isNullOrEmpty()) {
                Text(
                    title,
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            content(result.data)
        }
        is EmptyResult -> Card(modifier) {
            Text(result.message, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        }
        else -> Unit
    }
}

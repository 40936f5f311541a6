/*
 * Lays out the parts of a key-figure detail view as four composable lambdas held in an object.
 * Each lambda takes one UI model: production cards, a production chart, a measurement card or a
 * text-value card. The production-card lambda draws one KeyFigureHeader and then bordered rows of
 * KeyFigureText cells, and isHarvester swaps which of two figures is drawn where. The other
 * lambdas hand their model's chart or rows to Plot, Graph or the list overload of KeyFigureText.
 * No state is kept between compositions; everything drawn comes from the model passed in.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.color.colorWithBackground
import no.callelor.map.legend.item.ItemList as Graph
import no.callelor.chart.ui.renderChart as Plot
import no.callelor.border.Border
import no.callelor.shared.ui.compose.modifier.borders
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.InfoCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasurementCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionCards
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionChartUi
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.TextValue
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.TextValueCard
import org.jetbrains.compose.resources.painterResource
import obfshim.clean.*

object KeyFigureDetailComposables {

    // Draws the header and then four rows from top to bottom. The first three rows get a bottom
    // border and the last one does not. When isHarvester is true, producedCardInfo heads the card
    // and contractedCardInfo sits beside forwardedInfo; when it is false, the two swap places.
    val detailLambda: @Composable (ProductionCards) -> Unit = { cards ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // isHarvester decides which of the two titles is the header and which is shown in the first row
            KeyFigureHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                if (cards.isHarvester) cards.producedCardInfo else cards.contractedCardInfo
            )
            // Every row is given a 16dp bottom padding before its border. The border is therefore
            // drawn under that gap rather than right under the text.
            Row(
                Modifier
                    .padding(bottom = 16.dp)
                    .borders(
                        bottom = Border(
                            Dimensions.borderWidth,
                            MaterialTheme.colorScheme.B()
                        )
                    )
            ) {
                // Equal weights split the row in half between the forwarded figure and the other title.
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.forwardedInfo
                )
                KeyFigureText(
                    Modifier.weight(1.0f),
                    if (cards.isHarvester) cards.contractedCardInfo else cards.producedCardInfo
                )
            }
            Row(
                Modifier
                    .padding(bottom = 16.dp)
                    .borders(
                        bottom = Border(
                            Dimensions.borderWidth,
                            MaterialTheme.colorScheme.B()
                        )
                    )
            ) {
                // The transported figure gets the full row width, since it is the only cell in this row.
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.transportedCard
                )
            }
            // The two measurement figures share this row at half width each, as in the forwarded
            // row.
            Row(
                Modifier
                    .padding(bottom = 16.dp)
                    .borders(
                        bottom = Border(
                            Dimensions.borderWidth,
                            MaterialTheme.colorScheme.B()
                        )
                    )
            ) {
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.measurementCardInfo
                )
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.measurementExtWreckCardInfo
                )
            }
            // Both cells here are optional. If only one is present, its weight of 1 gives it the
            // whole row. If neither is present, the row stays empty but still keeps its 16dp
            // bottom padding.
            Row(
                Modifier
                    .padding(bottom = 16.dp)
            ) {
                // The null check lets the nullable property be passed where an InfoCard is
                // required.
                if (cards.wreckInfo != null) {
                    KeyFigureText(
                        Modifier.weight(1.0f),
                        cards.wreckInfo
                    )
                }
                if (cards.downgradedInfo != null) {
                    KeyFigureText(
                        Modifier.weight(1.0f),
                        cards.downgradedInfo
                    )
                }
            }
        }
    }

    // When lineChartUi is null, nothing is drawn inside the Column. The Column's 16dp padding
    // still leaves about 32dp of height.
    val figureLambda: @Composable (ProductionChartUi) -> Unit = { chart ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (chart.lineChartUi != null) {
                // The chart gets at least 300dp of height and may grow taller; the trailing
                // argument is passed as true.
                Plot(
                    Modifier.sizeIn(minHeight = 300.dp),
                    chart.lineChartUi,
                    true
                )
            }
        }
    }

    // The height is set before the padding, so the 16dp bottom padding falls inside the 200dp.
    // That leaves 184dp for the content.
    val valueLambda: @Composable (MeasurementCard) -> Unit = { card ->
        Column(Modifier) {
            Graph(
                Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                card.donutChart,
                true
            )
        }
    }

    // Because textValues is a list, this call resolves to the list overload of KeyFigureText
    // rather than the single-figure one.
    val footerLambda: @Composable (TextValueCard) -> Unit = { text ->
        KeyFigureText(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            text.textValues
        )
    }
}

/**
 * The production card's leading figure: its icon, its title and its value large, in its status
 * colour.
 */
@Composable
internal fun KeyFigureHeader(modifier: Modifier, figure: InfoCard) {
    // Centring vertically keeps the icon level with the two lines of text beside it.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon is optional and has no content description. Because its 8dp end padding sits
        // inside the 32dp size, the image gets 24dp of width and 32dp of height.
        figure.icon?.let { Icon(painterResource(it.drawable), null, Modifier.size(32.dp).padding(end = 8.dp)) }
        // A weight of 1 gives the title and value all the width the icon leaves over.
        Column(Modifier.weight(1f)) {
            Text(figure.title, style = MaterialTheme.typography.titleMedium)
            Text(
                figure.value,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.SemiBold,
                color = figure.statusColor.colorWithBackground()
            )
        }
    }
}

/**
 * One figure in a cell: its short title over its value, with a dot in its status colour.
 */
@Composable
internal fun KeyFigureText(modifier: Modifier, figure: InfoCard) {
    // The 8dp end padding is added after the caller's modifier, weight included. It keeps two
    // neighbouring cells in a row from touching.
    Column(modifier.padding(end = 8.dp)) {
        Text(figure.titleShort, style = MaterialTheme.typography.bodySmall)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 8dp circle carries the status colour in place of colouring the value text, which
            // the header does instead.
            Box(Modifier.size(8.dp).background(figure.statusColor.colorWithBackground(), CircleShape))
            Text(
                figure.value,
                Modifier.padding(start = 6.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * The rows of a text card in their order: the name, then the value and the extra value at the
 * end, each row in bold when it is marked so.
 */
@Composable
internal fun KeyFigureText(modifier: Modifier, values: List<TextValue>) {
    // Each entry becomes one row, with 4dp between rows. An empty list draws an empty Column.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        values.forEach { entry ->
            val weight = if (entry.isBold) FontWeight.Bold else FontWeight.Normal
            // Giving the name a weight of 1 pushes the value, and any extra value, to the row's
            // end.
            Row(Modifier.fillMaxWidth()) {
                Text(entry.name, Modifier.weight(1f), fontWeight = weight)
                Text(entry.value, fontWeight = weight)
                // An extra value is drawn only when it is not empty, so rows without one end at
                // the value itself.
                if (entry.extraValue.isNotEmpty()) {
                    Text(entry.extraValue, Modifier.padding(start = 8.dp), fontWeight = weight)
                }
            }
        }
    }
}

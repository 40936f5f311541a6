package no.callelor.feltlogger.features.job.keyfiguresdetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.design.compose.components.charts.graph.Graph
import no.callelor.design.compose.components.charts.plot.Plot
import no.callelor.design.compose.components.modifier.Border
import no.callelor.design.compose.components.modifier.borders
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.MeasurementCard
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionCards
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.ProductionChartUi
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.TextValueCard
import obfshim.clean.*

object KeyFigureDetailComposables {

    /**
     * Lays out a ProductionCards as a header plus four rows; every row but the last gets a bottom
     * border in colorScheme.B() to separate it from the next.
     */
    val detailLambda: @Composable (ProductionCards) -> Unit = { cards ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // swapTitle decides which of the two titles is the header and which is shown in the first row
            KeyFigureHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                if (cards.swapTitle) cards.primaryTitle else cards.secondaryTitle
            )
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
                // Equal weights split the row in half between description and title.
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.description
                )
                // Shows whichever title is not used as the header, so both titles always appear
                // exactly once.
                KeyFigureText(
                    Modifier.weight(1.0f),
                    if (cards.swapTitle) cards.secondaryTitle else cards.primaryTitle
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
                // The summary gets the full row width, since it is the only cell in this row.
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.summary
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
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.leftValue
                )
                KeyFigureText(
                    Modifier.weight(1.0f),
                    cards.rightValue
                )
            }
            Row(
                Modifier
                    .padding(bottom = 16.dp)
            ) {
                // A null footer is skipped rather than given an empty cell, so a single non-null
                // footer takes the whole row width.
                if (cards.leftFooter != null) {
                    KeyFigureText(
                        Modifier.weight(1.0f),
                        cards.leftFooter
                    )
                }
                if (cards.rightFooter != null) {
                    KeyFigureText(
                        Modifier.weight(1.0f),
                        cards.rightFooter
                    )
                }
            }
        }
    }

    val figureLambda: @Composable (ProductionChartUi) -> Unit = { chart ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With no chartModel the Column renders empty but keeps its 16dp padding.
            if (chart.chartModel != null) {
                // The 300dp minimum height keeps the plot readable when the parent would otherwise
                // give it little space.
                Plot(
                    Modifier.sizeIn(minHeight = 300.dp),
                    chart.chartModel,
                    true
                )
            }
        }
    }

    /**
     * The graph has a fixed 200dp height; its 16dp bottom padding lies within that height, so the
     * drawing area is smaller.
     */
    val valueLambda: @Composable (MeasurementCard) -> Unit = { card ->
        Column(Modifier) {
            Graph(
                Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                card.graphModel,
                true
            )
        }
    }

    /**
     * The two padding calls add up: 16dp on the left, right and bottom, none on top.
     */
    val footerLambda: @Composable (TextValueCard) -> Unit = { text ->
        KeyFigureText(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            text.text
        )
    }
}

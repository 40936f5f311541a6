/*
 * Renders the key-figures detail screen from a loading result and picks one of three layouts by
 * screen size. DetailScreen hands the result to ResultContent, which calls the content lambda. A
 * retry from ResultContent is sent back as RefreshAction through the same onAction callback that
 * the sections use. One scroll state is shared by the scrolling column, its fading edges and the
 * scrollbar, so all three follow the same position. The section functions only place the same set
 * of cards in different orders and columns.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.common.model.data
import no.callelor.ui.screen.size.ScreenSizeType
import no.callelor.ui.scrollbar.fadingEdges as scrollFadingEdge
import no.callelor.ui.scrollbar.VerticalScrollbar
import no.callelor.ui.compose.common.components.result.ResultContent as RequestStateHandler
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.RefreshAction

@Composable
fun DetailScreen(
    modifier: Modifier = Modifier,
    state: ModelResult<KeyFiguresDetailUiModel>,
    size: ScreenSizeType,
    onAction: (KeyFiguresAction) -> Unit,
) {
    // Remembered so the scroll position survives recomposition. The same state must reach both
    // verticalScroll and VerticalScrollbar, or the scrollbar would not follow the content.
    val scrollState = rememberScrollState()

    RequestStateHandler(
        result = state,
        onRetry = { onAction(RefreshAction) },
    ) {
        // Read inside the content lambda, which ResultContent calls to show the loaded data.
        val detail = state.data

        Column(
            modifier = modifier
                .padding(16.dp, 0.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .scrollFadingEdge(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A zero-height first child still gets the 16dp spacedBy gap after it, so the content
            // starts 16dp below the top edge.
            Spacer(Modifier.height(0.dp))

            // Exhaustive over the three ScreenSizeType values. A new size would need its own
            // branch here.
            when (size) {
                ScreenSizeType.Small -> SmallSection(detail, onAction)
                ScreenSizeType.Large -> LargeSection(detail, onAction)
                ScreenSizeType.ExtraLarge -> ExtraLargeSection(detail,onAction)
            }
        }

        // Scrollbar pinned to the right edge of the content box
        VerticalScrollbar(
            Modifier.align(Alignment.CenterEnd).fillMaxHeight(),
            scrollState
        )
    }
}



@Composable
private fun SmallSection(
    detail: KeyFiguresDetailUiModel, onAction: (KeyFiguresAction) -> Unit
) {
    // Unlike the larger layouts, Small has no OrderDetail card, uses the plain VisitSession and
    // passes showText = true to the date and member cards.
    VisitSession(Modifier.fillMaxWidth(), detail.productionResult)
    RouteSession(Modifier.fillMaxWidth(), detail.measuringTickets, onAction, false)
    JobAddress(Modifier.fillMaxWidth(), detail.pickupLocationResult, onAction)
    DateRange(
        modifier = Modifier.fillMaxWidth(),
        detail.measurementResult,
        showText = true,
    )
    Members(
        modifier = Modifier.fillMaxWidth(),
        detail.wreckedResult,
        showText = true
    )
    Members(
        modifier = Modifier.fillMaxWidth(),
        detail.downgradeResult,
        showText = true,
    )
    // With the parent's 16dp spacedBy gap before it, this leaves 32dp of space below the last
    // card.
    Spacer(Modifier.height(16.dp))
}

@Composable
private fun LargeSection(
    detail: KeyFiguresDetailUiModel, onAction: (KeyFiguresAction) -> Unit
) {
    ExpandedVisitSession(Modifier.fillMaxWidth(), detail.productionResult)
    RouteSession(Modifier.fillMaxWidth(), detail.measuringTickets, onAction)
    OrderDetail(Modifier.fillMaxWidth(), detail.productionChartResult)
    JobAddress(Modifier.fillMaxWidth(), detail.pickupLocationResult, onAction)
    DateRange(
        modifier = Modifier.fillMaxWidth(),
        detail.measurementResult
    )
    Members(
        modifier = Modifier.fillMaxWidth(),
        detail.wreckedResult
    )
    Members(
        modifier = Modifier.fillMaxWidth(),
        detail.downgradeResult
    )
    // Gives the same 32dp bottom space as in SmallSection: a 16dp gap plus 16dp of height.
    Spacer(Modifier.height(16.dp))
}

@Composable
private fun ExtraLargeSection(
    detail: KeyFiguresDetailUiModel, onAction: (KeyFiguresAction) -> Unit
) {
    // The weights 2f and 1f split the width left after the 16dp gap into two thirds and one third.
    // For example, 884dp of width leaves 868dp, so the columns get about 578.7dp and 289.3dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ExpandedVisitSession(Modifier.fillMaxWidth(), detail.productionResult)
            RouteSession(Modifier.fillMaxWidth(), detail.measuringTickets, onAction)
            OrderDetail(Modifier.fillMaxWidth(), detail.productionChartResult)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            JobAddress(Modifier.fillMaxWidth(), detail.pickupLocationResult, onAction)
            Members(
                modifier = Modifier.fillMaxWidth(),
                detail.wreckedResult
            )
            Members(
                modifier = Modifier.fillMaxWidth(),
                detail.downgradeResult
            )
            // In this layout DateRange comes after the two Members cards, while the single-column
            // layouts put it before them.
            DateRange(
                modifier = Modifier.fillMaxWidth(),
                detail.measurementResult
            )
        }
    }
    // Placed outside the Row, so it sits below both columns rather than at the bottom of either
    // one.
    Spacer(Modifier.height(16.dp))
}

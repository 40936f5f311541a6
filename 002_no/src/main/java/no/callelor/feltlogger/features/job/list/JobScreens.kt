/*
 * Renders one job as a scrollable grid of tappable cards, built from the state the view model
 * exposes. JobScreen collects viewModel.jobs, wraps everything in a scaffold whose back action
 * sends NavigateTo(FinishPage), and hands the state to ResultContent together with the block that
 * reads uiState.data. Each entry of itemList becomes an OptionSheet when it is a CurrentFeature or
 * a DetailSheet when it is a PdfFeature. A tap on either card sends that item's own intent through
 * the same onAction lambda to viewModel.handleIntent. One grid state is shared by the grid, its
 * fading edges and the scrollbar.
 */
package no.callelor.feltlogger.features.job.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import resources.Res
import resources.icFileDoc

import unnamed.secondaryText

import no.callelor.ui.scrollbar.fadingEdges
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as BaseScreen
import no.callelor.design.compose.ui.components.state.ModelResultContent as ResultContent
import no.callelor.common.model.data
import no.callelor.ui.scrollbar.VerticalScrollbar
import no.callelor.ui.compose.common.dimens.Dimens as AppTheme
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.fetch.JobViewModel
import no.callelor.feltlogger.features.job.forestfire.CurrentFeature
import no.callelor.feltlogger.features.job.forestfire.JobAction
import no.callelor.feltlogger.features.job.forestfire.NavigateTo
import no.callelor.feltlogger.features.job.forestfire.PdfFeature
import obfshim.clean.*

@Composable
internal fun DetailSheet(
    onAction: (JobAction) -> Unit,
    item: PdfFeature,
) {
    // The whole card is the click target. A tap forwards item.intent unchanged, so the result
    // depends entirely on the action stored on the item.
    Card(
        onClick = {
            onAction(item.intent)
        },
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The contentDescription is null, so accessibility services skip this icon and the
            // title below carries the meaning.
            Icon(
                painter = painterResource(Res.drawable.icFileDoc),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16f.dp)
                    .size(24f.dp),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = item.title,
                    modifier = Modifier,
                    fontWeight = FontWeight.f,
                    style = MaterialTheme.typography.h,
                )
                // A comment that is empty or only whitespace, such as "  ", is shown as "...".
                // That keeps the card at three text lines, so it does not shrink.
                Text(
                    text = item.comment.takeIf { it.isNotBlank() } ?: "...",
                    modifier = Modifier,
                )
                // The date string is shown exactly as the item holds it, with no formatting
                // applied here.
                Text(
                    text = item.date,
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.secondaryText,
                )
            }
        }
    }
}

@Composable
internal fun OptionSheet(
    onAction: (JobAction) -> Unit,
    item: CurrentFeature,
) {
    Card(
        onClick = {
            onAction(item.intent)
        },
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 48dp circle with a centred 24dp icon leaves a 12dp ring of background colour on
            // each side.
            Box(
                modifier = Modifier
                    .padding(end = 16f.dp)
                    .size(48f.dp)
                    .background(MaterialTheme.colorScheme.B, CircleShape),
            ) {
                // Unlike the document icon, this one uses the icon's name as its description, so
                // screen readers announce it.
                Icon(
                    painter = painterResource(item.icon.drawable),
                    contentDescription = item.icon.name,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24f.dp),
                )
            }
            Text(
                text = item.title, modifier = Modifier,
                fontWeight = FontWeight.f,
                style = MaterialTheme.typography.h,
            )
        }
    }
}

@Composable
fun JobScreen(
    viewModel: JobViewModel,
    isLandscape: Boolean,
) {
    // collectAsState recomposes JobScreen whenever jobs emits. Reading .value here gives a
    // snapshot that is used for the title, the result handling and the data in this composition.
    val uiState = viewModel.jobs.collectAsState().value
    // A single lambda serves the back action and both card types, so every user action reaches the
    // view model through handleIntent.
    val onAction = { action: JobAction -> viewModel.handleIntent(action) }
    BaseScreen(
        title = uiState.title,
        onBack = {
            onAction(NavigateTo(FinishPage))
        },
    ) {
        ResultContent(result = uiState) {
            val forestFire = uiState.data
            Box(modifier = Modifier.fillMaxSize()) {
                // rememberLazyGridState keeps the scroll position across recompositions. The same
                // instance goes to fadingEdges, the grid and the scrollbar, so all three follow
                // one position.
                val gridState = rememberLazyGridState()
                val gridModifier = Modifier.fadingEdges(gridState)
                // Bottom padding is the app's bottomInset plus the navigation bar's height, so the
                // last card can scroll clear of the system bar. For example, 16dp plus 48dp stops
                // it 64dp above the bottom edge.
                val safePadding = AppTheme.bottomInset + WindowInsets.navigationBars
                    .asPaddingValues()
                    .calculateBottomPadding()

                // The grid has one column in portrait and two in landscape. The span rule below
                // depends on this count.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (isLandscape) 2 else 1),
                    modifier = gridModifier,
                    state = gridState,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = safePadding,
                    ),
                    verticalArrangement = spacedBy(16.dp),
                    horizontalArrangement = spacedBy(16.dp),
                ) {
                    val items = forestFire.itemList

                    // A CurrentFeature always takes the full row width: 2 cells in landscape, 1 in
                    // portrait. A PdfFeature takes one cell, so in landscape two PDFs can sit side
                    // by side while options get a row of their own.
                    itemsIndexed(
                        items = items,
                        span = { _, item ->
                            val spanCount = when (item) {
                                is CurrentFeature -> if (isLandscape) 2 else 1
                                is PdfFeature -> 1
                            }
                            GridItemSpan(spanCount)
                        },
                    ) { _, current ->
                        when (current) {
                            is CurrentFeature ->
                                OptionSheet(
                                    onAction = onAction,
                                    item = current,
                                )

                            is PdfFeature ->
                                DetailSheet(
                                    onAction = onAction,
                                    item = current,
                                )
                        }
                    }
                }
                // It comes after the grid inside the Box, so it is drawn on top of it, centred on
                // the right edge.
                VerticalScrollbar(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    state = gridState,
                )
            }
        }
    }
}

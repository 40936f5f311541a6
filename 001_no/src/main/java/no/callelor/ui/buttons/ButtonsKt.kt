/*
 * Each function draws a scrollbar driven by the scroll state it is given: a vertical one for a
 * lazy list, a lazy grid or a plain ScrollState, and a horizontal one for a ScrollState. The
 * enabled flag is passed as reverseLayout, so the default false keeps the normal direction and
 * true flips it for reversed content.
 */
package no.callelor.ui.buttons

import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SegmentedButtons(
    modifier: Modifier = Modifier,
    segmentedButtonModel: LazyListState,
    enabled: Boolean = false,
) {
    // The adapter is remembered, so the same state gives the same adapter across recompositions.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(segmentedButtonModel),
        modifier = modifier,
        reverseLayout = enabled,
    )
}

@Composable
fun TextButtons(
    modifier: Modifier = Modifier,
    textButtonModel: LazyGridState,
    enabled: Boolean = false,
) {
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(textButtonModel),
        modifier = modifier,
        reverseLayout = enabled,
    )
}

@Composable
fun IconButtons(
    modifier: Modifier = Modifier,
    iconButtonModel: ScrollState,
    enabled: Boolean = false,
) {
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(iconButtonModel),
        modifier = modifier,
        reverseLayout = enabled,
    )
}

@Composable
fun OutlinedButtons(
    modifier: Modifier = Modifier,
    iconButtonModel: ScrollState,
    enabled: Boolean = false,
) {
    // This takes the same ScrollState input as IconButtons but tracks the horizontal axis instead.
    HorizontalScrollbar(
        adapter = rememberScrollbarAdapter(iconButtonModel),
        modifier = modifier,
        reverseLayout = enabled,
    )
}

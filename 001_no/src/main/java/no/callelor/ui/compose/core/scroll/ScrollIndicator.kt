package no.callelor.ui.compose.core.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.ui.scrollbar.VerticalScrollbar

/**
 * The vertical scrollbar of [scrollState], where [modifier] places it.
 */
@Composable
fun ScrollIndicator(modifier: Modifier, scrollState: ScrollState) = VerticalScrollbar(modifier, scrollState)

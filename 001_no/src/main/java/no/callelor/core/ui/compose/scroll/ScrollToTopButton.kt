package no.callelor.core.ui.compose.scroll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import no.callelor.feltlogger.features.job.ui2.ScrollToTopEffect

/**
 * An up-arrow button over a list, shown (fading in and out) only while [listState] is scrolled
 * past its first item; a click scrolls the list back to its first item through ScrollToTopEffect,
 * which also logs the scroll.
 */
@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    listState: LazyListState,
) {
    val scrolledDown by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val scope = rememberCoroutineScope()
    AnimatedVisibility(visible = scrolledDown, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        SmallFloatingActionButton(
            onClick = { scope.launch { ScrollToTopEffect(listState) } },
            modifier = Modifier.padding(16.dp),
        ) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}

/*
 * Lays out a job's detail as one scrolling list: an optional alert banner, the task cards, an
 * optional header line, and then one card per group. Every click goes to onAction with the tapped
 * element's JobAction, so the caller decides what each action does. A single remembered list state
 * drives the list, its fading edges and an overlaid scrollbar.
 */
package no.callelor.feltlogger.features.job.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.callelor.ui.scrollbar.fadingEdges as lazyListScrollEffect
import no.callelor.ui.scrollbar.VerticalScrollbar as LazyListScrollbar
import no.callelor.design.system.compose.widgets.banner.Banner as AlertCard
import no.callelor.design.system.compose.widgets.banner.BannerMessage
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobCheckItem

@Composable
fun JobDetailScreen(modifier: Modifier, checkItem: JobCheckItem, padding: PaddingValues, cameraEnabled: Boolean, cloudEnabled: Boolean, onAction: (JobAction) -> Any?) {
    // Remembered across recompositions and shared by the fading-edge modifier, the list and the
    // scrollbar, so all three follow the same scroll position.
    val listState = rememberLazyListState()

    // Box stacks its children, so the scrollbar aligned at CenterEnd sits on top of the list's
    // right edge.
    Box {
        LazyColumn(
            modifier = modifier.lazyListScrollEffect(listState),
            state = listState,
            contentPadding = padding
        ) {
            if (checkItem.alert != null) {
                item(key = "alert") {
                    AlertCard(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp)
                            .clickable { onAction(checkItem.alert.action) },
                        BannerMessage(checkItem.alert.message)
                    )
                }
            }

            if (checkItem.tasks.isNotEmpty()) {
                items(checkItem.tasks) { task ->
                    Card(onClick = TaskActionCallback(onAction, task)) {
                        JobTaskContent(task)
                    }
                }
            }

            // The check is isNotEmpty, not isBlank, so a header made only of spaces still gets its
            // padded row.
            if (checkItem.header.isNotEmpty()) {
                item(key = "job_header") {
                    Text(
                        text = checkItem.header,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        fontSize = 14.sp
                    )
                }
            }

            // cloudEnabled picks a filled Card or an OutlinedCard, and both forward the group's
            // action; cameraEnabled is passed on as the isMaps flag.
            items(checkItem.groups) { group ->
                if (cloudEnabled) {
                    Card(onClick = GroupHighlightClick(onAction, group)) {
                        GroupItemContent(group, cameraEnabled)
                    }
                } else {
                    OutlinedCard(onClick = GroupClickAction(onAction, group)) {
                        GroupItemContent(group, cameraEnabled)
                    }
                }
            }
        }

        LazyListScrollbar(Modifier.align(Alignment.CenterEnd), listState)
    }
}

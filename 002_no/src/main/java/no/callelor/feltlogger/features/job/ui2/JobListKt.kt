/*
 * Builds the scrolling job list. renderJobList asks the JobList for its rows and draws each row by
 * its type: a JobHeaderItem through showReport, a TopSection through JobDetailsCard, and a
 * RemoveJob as a button. Every row passes its clicks as a JobAction to the one onClick callback,
 * so the caller decides what each intent does. The LazyColumn and its fading-edge modifier share
 * the same list state, so both follow one scroll position.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.Flow

import no.callelor.ui.scrollbar.fadingEdges as onHeightScrollGradient
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feltlogger.features.job.action.Intent as JobAction
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.RemoveJob
import no.callelor.feltlogger.features.job.action.TopSection
import no.callelor.feltlogger.features.job.ui2.showReport as renderHeader
import no.callelor.feltlogger.features.job.ui2.JobDetailsCard as renderTopSection

/**
 * listState defaults to a state remembered in this composition. Pass one in to keep or drive the
 * scroll position from outside.
 */
@Composable
internal fun renderJobList(
    modifier: Modifier = Modifier,
    jobList: JobList,
    features: Flow<FeatureRecord>,
    listState: LazyListState = rememberLazyListState(),
    enabled: Boolean,
    onClick: (JobAction) -> Unit,
) {
    LazyColumn(
        modifier = modifier.onHeightScrollGradient(listState)
            .fillMaxWidth()
            .wrapContentHeight(),
        state = listState,
    ) {
        // sections() is called each time the list content is rebuilt. No key is given to items, so
        // rows are identified by their position.
        val jobRows = jobList.sections()
        items(jobRows) { listItem ->
            when (listItem) {
                is JobHeaderItem -> renderHeader(listItem, onClick)
                is TopSection ->
                    renderTopSection(
                        Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                        enabled,
                        listItem,
                        onClick,
                        features,
                    )

                is RemoveJob -> renderRemoveJobItem(onClick, listItem)
            }
        }
        // A trailing 16dp spacer keeps the last row away from the bottom edge when the list is
        // scrolled to its end.
        item {
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** The job's remove row: a full-width button that sends the row's own intent. */
@Composable
private fun renderRemoveJobItem(onClick: (JobAction) -> Unit, item: RemoveJob) {
    Button(
        onClick = { onClick(item.intent) },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .height(56.dp)
            .fillMaxWidth()
    ) {
        Text(item.title)
    }
}

/*
 * Lays out a job's summary row, placing the left and right details in two equal-weight columns,
 * each with a muted heading above its value.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.job.action.JobInfo
import no.callelor.feltlogger.features.job.ui.action.JobDetails

/** The job's summary line of the menu's top section: its two details side by side, each half the width. */
@Composable
internal fun jobInfoSection(modifier: Modifier, jobInfo: JobInfo) {
    // Each column gets weight(1f), so each one takes half of the width left inside the 16dp side
    // padding.
    Row(modifier.padding(horizontal = 16.dp)) {
        JobDetailColumn(Modifier.weight(1f), jobInfo.left)
        JobDetailColumn(Modifier.weight(1f), jobInfo.right)
    }
}

@Composable
private fun JobDetailColumn(modifier: Modifier, detail: JobDetails) {
    // The end padding leaves an 8dp gap after each column, which keeps the two texts from
    // touching.
    Column(modifier.padding(end = 8.dp)) {
        Text(detail.heading, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(detail.body, style = MaterialTheme.typography.bodyLarge)
    }
}

/*
 * Renders a two-column job summary. renderSummary takes the left and right JobDetails from a
 * JobInfo and draws each one through renderDetails as a centered heading above a body, with a
 * short divider over the middle. The divider is placed in a Box on top of the Row rather than
 * inside it, so it takes no width from either column.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.design.compose.ui.widget.divider.SectionDivider
import no.callelor.feltlogger.features.job.ui.action.JobDetails
import no.callelor.feltlogger.features.job.action.JobInfo

@Composable
private fun renderDetails(
    modifier: Modifier,
    jobDetails: JobDetails,
) {
    Column(
        modifier = modifier,
    ) {
        // The heading is held to one line and cut with an ellipsis. The body below has no line
        // limit, so it wraps and sets the column's height.
        Text(
            text = jobDetails.heading,
            modifier = Modifier,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = jobDetails.body,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun renderSummary(
    modifier: Modifier,
    jobInfo: JobInfo,
) {
    val left = jobInfo.left
    val right = jobInfo.right
    Box(
        modifier = modifier,
    ) {
        Row(Modifier) {
            // Both columns get weight 1f, so each one takes half the row no matter how long its
            // text is. The 16dp padding applies inside that half.
            renderDetails(Modifier.weight(1f).padding(horizontal = 16.dp), left)
            renderDetails(Modifier.weight(1f).padding(horizontal = 16.dp), right)
        }
        // Divider centered between the two detail columns
        SectionDivider(
            modifier = Modifier.align(Alignment.Center).height(36.dp),
            highlighted = false,
        )
    }
}

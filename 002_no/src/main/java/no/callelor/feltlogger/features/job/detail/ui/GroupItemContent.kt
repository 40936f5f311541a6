/*
 * Renders a group's card body by passing its item and the isMaps flag straight to JobItemCard.
 */
package no.callelor.feltlogger.features.job.detail.ui

import androidx.compose.runtime.Composable
import no.callelor.feltlogger.jobitemui.JobItemCard
import no.callelor.feltlogger.features.job.model.JobGroup

@Composable
internal fun GroupItemContent(group: JobGroup, isMaps: Boolean) {
    JobItemCard(group.item, isMaps)
}

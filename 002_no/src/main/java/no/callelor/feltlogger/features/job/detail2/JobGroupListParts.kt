package no.callelor.feltlogger.features.job.detail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.job.model.JobGroup
import no.callelor.feltlogger.jobitemui.JobItemCard

/**
 * Click handler of an expanded group's header card in [JobGroupListContent]: hands the group to the
 * list's callback.
 */
internal class GroupHeaderClickHandler(
    private val onGroupClick: (JobGroup) -> Unit,
    private val group: JobGroup,
) : () -> Unit {

    override fun invoke() {
        onGroupClick.invoke(group)
    }
}

/**
 * Click handler of a collapsed group row in [JobGroupListContent]: hands the group to the list's
 * callback.
 */
internal class GroupRowClickHandler(
    private val onGroupClick: (JobGroup) -> Unit,
    private val group: JobGroup,
) : () -> Unit {

    override fun invoke() {
        onGroupClick.invoke(group)
    }
}

/**
 * Content of an expanded group's header card in [JobGroupListContent]: the group's job card, drawn
 * expanded when the list is highlighted.
 */
internal fun GroupHeaderContent(group: JobGroup, highlighted: Boolean): @Composable ColumnScope.() -> Unit = {
    JobItemCard(group.item, highlighted)
}

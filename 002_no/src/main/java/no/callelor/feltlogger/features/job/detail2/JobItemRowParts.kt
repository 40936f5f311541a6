package no.callelor.feltlogger.features.job.detail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.job.detail.ui.JobTaskContent
import no.callelor.feltlogger.features.job.model.JobTask

/**
 * Click handler of one task row in [JobItemRowContent]: hands the row's task to the list's callback.
 */
internal class JobItemClickHandler(
    private val onItemClick: (JobTask) -> Unit,
    private val item: JobTask,
) : () -> Unit {

    override fun invoke() {
        onItemClick.invoke(item)
    }
}

/**
 * Content of the card of one task row in [JobItemRowContent]: the task's icon, title and description.
 */
internal fun ItemCardContent(item: JobTask): @Composable ColumnScope.() -> Unit = {
    JobTaskContent(item)
}

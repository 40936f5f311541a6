// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered
// JobStatusList (JobStatusList.kt), which the clean JobForm.kt calls as JobStatusList(modifier, state, onClick).
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobState

@Composable
fun JobStatusList(modifier: Modifier, state: JobState, onClick: (JobAction) -> Any) =
    JobStatusList(modifier, state, onClick, currentComposer, 0)

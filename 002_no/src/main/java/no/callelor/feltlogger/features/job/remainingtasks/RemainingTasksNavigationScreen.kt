/*
 * Screen that passes its arguments to a view model and renders the remaining-tasks content with
 * it.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.job.remainingtasks.screen.RemainingTasks as Dispatch
import no.callelor.feltlogger.features.navigation.BaseScreen

data class RemainingTasksNavigationScreen(private val args: RemainingTasksArguments) : BaseScreen() {

    /**
     * The key embeds toString of the arguments. For example, AllForOrg("123") gives
     * "remaining_tasks_AllForOrg(orgNum=123)".
     */
    override val key: String
        get() = "remaining_tasks_$args"

    @Composable
    override fun Content() {
        val vm = rememberScreenModel<RemainingTasksArguments, RemainingTasksViewModel>(arg = args)
        Dispatch(vm)
    }

}

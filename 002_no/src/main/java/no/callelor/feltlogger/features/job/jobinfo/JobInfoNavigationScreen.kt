/*
 * Registers the job info screen as a navigation destination, whose content gets a JobInfoViewModel
 * from Voyager's screen-model store and passes it to JobInfoScreen.
 */
package no.callelor.feltlogger.features.job.jobinfo

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.job.jobinfo.ui.JobInfoScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

data object JobInfoNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {
        val model: JobInfoViewModel = rememberScreenModel()
        JobInfoScreen(model)
    }
}

/*
 * Registers the attachment list as a navigation screen that draws AttachmentListScreen with a view
 * model obtained through Voyager's Kodein screen-model lookup.
 */
package no.callelor.feltlogger.features.job.attachment

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.job.attachmentlist.ui.AttachmentListScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

data object AttachmentListNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        AttachmentListScreen(viewModel = rememberScreenModel<AttachmentListViewModel>())
    }
}

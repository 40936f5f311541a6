/*
 * Shows the unzip view for one zip file. Content gets a ZipFileViewModel from the Kodein
 * container, builds it with this screen's argument, and passes it to UnzipContent.
 */
package no.callelor.feltlogger.features.file.unzip

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import no.callelor.feltlogger.features.file.unzip.ui.UnzipContent
import no.callelor.feltlogger.features.navigation.BaseScreen
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.provider

data class ZipFileSheetNavigationScreen(private val args: ZipFileViewArgument) : BaseScreen() {
    @Composable
    override fun Content() {
        val di = localDI()
        val viewModel: ZipFileViewModel =
            rememberScreenModel(tag = "default") { di.direct.provider<ZipFileViewArgument, ZipFileViewModel>(arg = args)() }
        UnzipContent(viewModel)
    }
}

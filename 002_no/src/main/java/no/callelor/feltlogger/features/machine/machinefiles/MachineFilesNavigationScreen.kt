/*
 * A navigation screen that shows machine files for one argument set. It builds its view model from
 * the DI container and hands it to the composable screen.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import no.callelor.feltlogger.features.machine.machinefiles.lambdas.MachineFilesScreen
import no.callelor.feltlogger.features.navigation.BaseScreen
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.provider

public data class MachineFilesNavigationScreen(
    public val args: MachineFilesArguments,
) : BaseScreen() {
    /**
     * The key is the arguments' hash code as text, so screens whose arguments hash alike share a
     * key.
     */
    public override val key: String
        get() = args.hashCode().toString()

    @Composable
    public override fun Content() {
        val di = localDI()
        // The view model is resolved from the DI container with the screen arguments as factory argument
        val viewModel: MachineFilesViewModel =
                rememberScreenModel<MachineFilesViewModel> {
                    di.direct.provider<MachineFilesArguments, MachineFilesViewModel>(arg = args).invoke()
                }

        MachineFilesScreen(viewModel)
    }
}

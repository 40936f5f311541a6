package no.callelor.design.system.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.signing.SignWorkOrderButton
import no.callelor.signing.SignWorkOrderButtonUiModel

/**
 * A section that is one full-width button: the work order button drawn from [buttonState]; a tap
 * calls [onButtonClicked].
 */
@Composable
fun plainButtonSection(
    modifier: Modifier = Modifier,
    buttonState: SignWorkOrderButtonUiModel,
    onButtonClicked: () -> Unit,
) {
    SignWorkOrderButton(modifier, buttonState, onButtonClicked, currentComposer, 0)
}

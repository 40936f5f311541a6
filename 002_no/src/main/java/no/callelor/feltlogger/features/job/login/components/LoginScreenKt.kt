/*
 * Builds a Compose login screen that reads state from a LoginViewModel and sends every user action
 * back as a LoginIntent through its dispatch method. LoginScreen collects the view model's state
 * and an org number, wraps the content in a scaffold with a back button and a forgot-password
 * action, and renders the form inside ModelResultContent. LoginColumn stacks the logo, header,
 * error, two LoginTextField instances and the login button in a lazy column whose sizes and
 * spacing depend on isCompact. The forgot-password button only sets a boolean state that
 * InputDialog reads, and a value submitted there is copied into the model's forgot-password
 * intent.
 */
package no.callelor.feltlogger.features.job.login.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.job.login.LoginViewModel
import no.callelor.feltlogger.features.job.login.uimodel.LoginInput
import no.callelor.feltlogger.features.job.login.uimodel.LoginIntent
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModel
import no.callelor.feltlogger.features.job.login.uimodel.NavigateToIntent
import no.callelor.feltlogger.features.job.login.uimodel.PasswordInputIntent
import no.callelor.feltlogger.features.job.login.uimodel.UserNameInputIntent
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.common.model.data
import no.callelor.ui.feedback.text.ActionButton as PrimaryButton
import no.callelor.ui.shared.compose.components.media.logo.ClientLogo
import no.callelor.ui.shared.compose.components.result.ErrorMessage
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.ui.shared.compose.components.scaffold.AppScaffold
import no.callelor.shared.ui.compose.theme.AppTextFieldDefaults as AppColors
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.ui.compose.common.state.collectState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.forgot_password
import resources.ic_hide_password
import resources.ic_show_password

@Composable
fun LoginScreen(viewModel: LoginViewModel, isCompact: Boolean) {
    // Both flows are read through collectState, so each new emission recomposes the screen with
    // the latest model and org number.
    val uiModel = viewModel.state.collectState().value
    val orgNum = viewModel.orgNumFlow.collectState().value
    val onEvent: (LoginIntent) -> Unit = { intent -> viewModel.dispatch(intent) }
    // Held with remember rather than rememberSaveable, so an open dialog is not restored when the
    // composition is recreated, unlike the typed text in LoginTextField.
    val showDialog = remember { mutableStateOf(false) }

    // Back does not pop anything itself; it dispatches NavigateToIntent(FinishPage) and leaves
    // navigation to the view model.
    AppScaffold(
        onBack = { onEvent(NavigateToIntent(FinishPage)) },
        showBack = true,
        actions = {
            ForgotPasswordButton(onClick = { showDialog.value = true })
        },
    ) {
        ModelResultContent(uiModel) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Read once here and shared by the column and the dialog callback, so both act on
                // the same model snapshot.
                val data = uiModel.data
                // Compact layouts center the form vertically; wider ones pin it to the top.
                LoginColumn(
                    modifier = Modifier.align(if (isCompact) Alignment.Center else Alignment.TopCenter),
                    uiModel = data,
                    isCompact = isCompact,
                    onEvent = onEvent,
                )
                // The MutableState itself is passed, not its value, so InputDialog reads the same
                // flag ForgotPasswordButton sets; the dialog's value becomes the first argument of
                // copy on the model's intent.
                InputDialog(showDialog, orgNum) { value ->
                    onEvent(data.forgotPasswordIntent.copy(value))
                }
            }
        }
    }
}

@Composable
private fun LoginColumn(
    modifier: Modifier,
    uiModel: LoginUiModel,
    isCompact: Boolean,
    onEvent: (LoginIntent) -> Unit,
) {
    // Captured so the login button can drop focus, closing the soft keyboard, after submitting.
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier.fillMaxWidth()) {
        // widthIn caps the form at Dimens.maxContentWidth on wide screens, and imePadding keeps
        // the fields above the soft keyboard.
        LazyColumn(
            modifier = Modifier
                .widthIn(0.dp, Dimens.maxContentWidth)
                .align(if (isCompact) Alignment.Center else Alignment.TopCenter)
                .imePadding()
                .padding(Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // The logo is 92dp tall on compact screens and 64dp otherwise.
                ClientLogo(Modifier, if (isCompact) 92.dp else 64.dp, uiModel.clientLogo)
            }

            item {
                Text(
                    text = uiModel.header,
                    modifier = Modifier.padding(
                        top = if (isCompact) 24.dp else 16.dp,
                        bottom = if (isCompact) 20.dp else 0.dp,
                    ),
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            item {
                // The item is emitted even when errorMessage is null; it then just contains
                // nothing.
                uiModel.errorMessage?.let { error ->
                    ErrorMessage(message = error)
                }
            }

            item {
                // ImeAction.Next is not handled in the KeyboardActions built by LoginTextField, so
                // the text field's default Next handling applies and the no-op onDone never runs.
                LoginTextField(
                    input = uiModel.userInput,
                    keyboardType = KeyboardType.Email,
                    onValueChange = { onEvent(UserNameInputIntent(it)) },
                    imeAction = ImeAction.Next,
                    onDone = {},
                )
            }

            item {
                // Pressing Done on the password field sends the same intent as the login button;
                // the text that LoginTextField passes to onDone is ignored here.
                LoginTextField(
                    input = uiModel.passwordInput,
                    keyboardType = KeyboardType.Password,
                    onValueChange = { onEvent(PasswordInputIntent(it)) },
                    imeAction = ImeAction.Done,
                    onDone = { onEvent(uiModel.loginButton.value) },
                )
            }

            item {
                // The intent is dispatched first, then focus is force-cleared so the keyboard
                // closes.
                PrimaryButton(
                    text = uiModel.loginButton.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (isCompact) 32.dp else 8.dp, bottom = 8.dp)
                        .height(56.dp),
                    onClick = {
                        onEvent(uiModel.loginButton.value)
                        focusManager.clearFocus(force = true)
                    },
                )
            }

            item {
                // On compact screens 128dp of trailing space lets the list scroll the button clear
                // of the bottom edge; elsewhere no space is added.
                Spacer(Modifier.height(if (isCompact) 128.dp else 0.dp))
            }
        }
    }
}

@Composable
private fun ForgotPasswordButton(onClick: () -> Unit) {
    TextButton(onClick = { onClick() }, modifier = Modifier) {
        Text(text = stringResource(Res.string.forgot_password))
    }
}

@Composable
private fun LoginTextField(
    modifier: Modifier = Modifier,
    input: LoginInput,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction,
    onDone: (String) -> Unit,
) {
    // Per field instance and starts hidden, so the password is masked on first display.
    var passwordVisible by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // rememberSaveable seeds the text from input.inputText only on first composition, so later
    // model changes to inputText do not replace what the field shows; the field keeps its own copy
    // and reports each edit through onValueChange.
    val text = rememberSaveable { mutableStateOf(input.inputText) }

    TextField(
        value = text.value,
        onValueChange = { value ->
            text.value = value
            onValueChange(value)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp),
        label = { Text(input.hintText) },
        // Only password fields get a visibility toggle
        trailingIcon = {
            if (keyboardType == KeyboardType.Password) {
                // Flipping the flag swaps the icon and the visual transformation together.
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        painter = painterResource(
                            if (passwordVisible) Res.drawable.ic_hide_password else Res.drawable.ic_show_password
                        ),
                        contentDescription = null,
                    )
                }
            }
        },
        isError = input.errorText != null,
        visualTransformation = if (!passwordVisible && keyboardType == KeyboardType.Password) {
            // Masking applies only when the field is a password field and the user has not toggled
            // visibility on.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus(force = true)
            onDone(text.value)
        }),
        maxLines = 1,
        colors = AppColors.textFieldColors,
    )

    // The same errorText that sets isError above is shown under the field in the theme's error
    // color.
    input.errorText?.let { error ->
        Text(
            text = error,
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.W600,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

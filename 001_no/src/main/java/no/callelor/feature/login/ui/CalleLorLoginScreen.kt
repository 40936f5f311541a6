/*
 * Draws the login from the LoginModel's state and sends each user action back to the model: typing
 * the number or code, Next, Log in and close all call model methods, and the screen keeps no state
 * of its own. Three state values decide what shows. codeSent adds the code field and swaps Next
 * for Log in. busy disables both fields and puts a spinner where the button was. The error line
 * takes the state's own message first, and otherwise a text chosen from its error kind.
 */
package no.callelor.feature.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.DefaultHolder
import app.resources.ErrorKeys
import app.resources.mobile
import no.callelor.feature.login.LoginError
import no.callelor.feature.login.LoginModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.close
import resources.ic_close
import resources.login
import resources.loginCode
import resources.loginFailed
import resources.next

/**
 * The login: the mobile number and Next (sends the one-time code), then the code and Log in. The
 * close button shows only when [showCloseButton] is set, so a login the user must finish has none.
 */
@Composable
fun CalleLorLoginScreen(model: LoginModel, showCloseButton: Boolean) {
    // Every new state the model emits recomposes the screen, so each branch below is decided again
    // from the newest state.
    val state by model.state.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (showCloseButton) {
                IconButton(onClick = model::close, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                    Icon(painterResource(Res.drawable.ic_close), contentDescription = stringResource(Res.string.close))
                }
            }
            // Centred and capped at 400 dp wide, so the form stays narrow on a wide window; the 16
            // dp spacing sits between every child, including the error text and the button.
            Column(
                modifier = Modifier.align(Alignment.Center).widthIn(max = 400.dp).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(DefaultHolder.login), style = MaterialTheme.typography.headlineMedium)
                // The number field stays on screen and editable after the code is sent; only busy
                // disables it.
                OutlinedTextField(
                    value = state.mobileNumber,
                    onValueChange = model::onMobileNumberChange,
                    label = { Text(stringResource(Res.string.mobile)) },
                    singleLine = true,
                    enabled = !state.busy,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                // The code field exists only while codeSent is true. PasswordVisualTransformation
                // hides the typed digits, and NumberPassword asks for a digit keyboard.
                if (state.codeSent) {
                    OutlinedTextField(
                        value = state.code,
                        onValueChange = model::onCodeChange,
                        label = { Text(stringResource(Res.string.loginCode)) },
                        singleLine = true,
                        enabled = !state.busy,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    )
                }
                // A non-null errorMessage wins over the error kind: if both are set, the message
                // shows and the kind is ignored. The when has no else branch, so a new LoginError
                // value will not compile until it gets a text here.
                val error = state.errorMessage ?: when (state.error) {
                    LoginError.WrongMobileNumber -> stringResource(ErrorKeys.WrongMobileNum)
                    LoginError.LoginFailed -> stringResource(DefaultHolder.loginFailed)
                    null -> null
                }
                if (error != null) {
                    // As wide as the fields: a longer message wraps under them instead of widening the column.
                    Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.width(OutlinedTextFieldDefaults.MinWidth))
                }
                // Three cases. While busy, only the spinner shows, so no second send or sign-in
                // can be tapped during a request. Otherwise, codeSent picks Log in (signIn) over
                // Next (sendCode).
                if (state.busy) {
                    CircularProgressIndicator()
                } else if (state.codeSent) {
                    Button(onClick = model::signIn) { Text(stringResource(DefaultHolder.login)) }
                } else {
                    Button(onClick = model::sendCode) { Text(stringResource(DefaultHolder.next)) }
                }
            }
        }
    }
}

/*
 * Draws the support form from the controller's state, so each new state redraws it. Typing goes
 * back to the controller through onMessageChange, and Send calls its send. The session taken from
 * the Kodein container serves only the back arrow.
 */
package no.callelor.feature.contactsupport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.message
import no.callelor.common.model.session.AuthSession
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.compose.rememberInstance
import resources.Res
import resources.confirm

/**
 * The support form of [viewModel]: the message, Send, and, when [showDiagnostics], the facts that
 * are sent with it, under a top bar whose back arrow leaves it.
 */
@Composable
fun ContactSupportScreen(viewModel: ContactSupportController, showDiagnostics: Boolean) {
    // Read with collectAsState, so the message, error, sending flag and facts shown are always the
    // controller's latest state.
    val state by viewModel.state.collectAsState()
    // Taken from the Kodein container of the composition, not passed in. Only the back arrow uses
    // it.
    val session by rememberInstance<AuthSession>()
    ScreenScaffold(title = "Contact support", onBack = { session.back() }) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field shows state.message and only forwards edits, so typed text appears only
            // once the controller puts it into its state.
            OutlinedTextField(
                value = state.message,
                onValueChange = viewModel::onMessageChange,
                modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                label = { Text(stringResource(Res.string.message)) },
            )
            // Shown only while the state holds an error, in the theme's error colour.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Send is off while a report is being sent, and while the message is empty or only
            // spaces: "   " counts as blank.
            Button(onClick = viewModel::send, enabled = !state.sending && state.message.isNotBlank()) {
                Text(stringResource(Res.string.confirm))
            }
            if (showDiagnostics) {
                // Each fact is shown as "name: value", in the order the state lists them; an empty
                // list shows nothing.
                for ((name, value) in state.diagnostics) {
                    Text("$name: $value", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

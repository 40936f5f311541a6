package no.callelor.feature.logout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel
import resources.confirm

/**
 * The logout of [appName] as a dialog over the screen: Confirm (log out) and Cancel, a spinner
 * while it runs, the error when it fails.
 */
@Composable
fun LogoutContent(viewModel: LogoutViewModel, appName: String) {
    val state by viewModel.state.collectAsState()
    val running = state == LogoutState.LoggingOut
    AlertDialog(
        onDismissRequest = viewModel::cancel,
        title = { Text(appName) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                (state as? LogoutState.Failed)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
                if (running) CircularProgressIndicator()
            }
        },
        confirmButton = { if (!running) Button(onClick = viewModel::logout) { Text(stringResource(Res.string.confirm)) } },
        dismissButton = { if (!running) TextButton(onClick = viewModel::cancel) { Text(stringResource(Res.string.cancel)) } },
    )
}

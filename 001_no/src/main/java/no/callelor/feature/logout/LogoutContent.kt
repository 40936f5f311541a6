package no.callelor.feature.logout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel
import resources.confirm

/** The logout of [appName]: Confirm (log out) and Cancel, a spinner while it runs, the error when it fails. */
@Composable
fun LogoutContent(viewModel: LogoutViewModel, appName: String) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(appName, style = MaterialTheme.typography.titleLarge)
        (state as? LogoutState.Failed)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        if (state == LogoutState.LoggingOut) {
            CircularProgressIndicator()
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = viewModel::cancel) { Text(stringResource(Res.string.cancel)) }
                Button(onClick = viewModel::logout) { Text(stringResource(Res.string.confirm)) }
            }
        }
    }
}

package no.callelor.feature.formengine.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.session.AuthSession
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.compose.rememberInstance
import resources.Res
import resources.Strings
import resources.close
import resources.requiredLabel
import sharedresources.save

/**
 * The form of [viewModel] under a top bar with its title and a back arrow: one row per shown field
 * (an input when [editable], else the value as text), the required fields that are still empty
 * marked under their input, and Save, which closes the form once the feature is saved.
 * [onBackClick], when given, closes the form; else the form leaves as a back press does.
 */
@Composable
fun FormEngine(viewModel: FormEngineModel, editable: Boolean, onBackClick: (() -> Unit)? = null) {
    val state by viewModel.state.collectAsState()
    // The session is read only when no close action is given (the form is then a screen of its own).
    val close: () -> Unit = onBackClick ?: run {
        val session by rememberInstance<AuthSession>()
        val back: () -> Unit = { session.back() }
        back
    }
    val saved = (state as? FormEngineState.Form)?.saved == true
    LaunchedEffect(saved) {
        if (saved) close()
    }
    ScreenScaffold(title = (state as? FormEngineState.Form)?.title, onBack = close) {
        when (val current = state) {
            FormEngineState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is FormEngineState.Failed -> Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(current.message, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = close) { Text(stringResource(Res.string.close)) }
            }
            is FormEngineState.Form -> FormContent(current, editable && !current.readOnly, viewModel, close)
        }
    }
}

@Composable
private fun FormContent(form: FormEngineState.Form, editable: Boolean, viewModel: FormEngineModel, onBackClick: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (entry in form.fields) {
            if (editable) {
                OutlinedTextField(
                    value = entry.value,
                    onValueChange = { viewModel.onValueChange(entry.field.id, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(if (entry.required) "${entry.label} *" else entry.label) },
                    isError = entry.missing,
                    supportingText = if (entry.missing) {
                        { Text(stringResource(Strings.requiredLabel)) }
                    } else {
                        null
                    },
                    singleLine = true,
                )
            } else {
                Column {
                    Text(entry.label, style = MaterialTheme.typography.labelMedium)
                    Text(entry.value, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        form.saveError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBackClick) { Text(stringResource(Res.string.close)) }
            if (editable) {
                Button(onClick = viewModel::save, enabled = !form.saving) { Text(stringResource(Res.string.save)) }
            }
        }
    }
}

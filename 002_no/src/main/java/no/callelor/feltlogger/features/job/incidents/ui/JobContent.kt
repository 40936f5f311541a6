package no.callelor.feltlogger.features.job.incidents.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.fetch2.JobViewModel
import no.callelor.feltlogger.features.job.incident.model.Field
import no.callelor.feltlogger.features.job.incident.model.Incident
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.feltlogger.features.job.incident.model.NavigateTo
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.incidentSeverity
import resources.incidentsLabel
import strings.ItemKeys

/**
 * The current job's incidents, newest first, each opening its form when tapped, and under them the
 * button that adds one, under a top bar whose back arrow leaves the list. On a large screen the
 * list keeps a readable width.
 */
@Composable
fun JobContent(viewModel: JobViewModel, isLargeScreen: Boolean) {
    val state by viewModel.state.collectAsState()
    ScreenScaffold(
        title = stringResource(ItemKeys.incidentsLabel),
        onBack = { viewModel.handleIntent(NavigateTo(FinishPage)) },
    ) {
        ModelResultContent(state) {
            state.dataOrNull?.let { model ->
                IncidentList(
                    model = model,
                    modifier = Modifier.align(Alignment.TopCenter)
                        .widthIn(max = if (isLargeScreen) 720.dp else Dp.Unspecified),
                    onIntent = viewModel::handleIntent,
                )
            }
        }
    }
}

@Composable
private fun IncidentList(
    model: IncidentsModel,
    modifier: Modifier,
    onIntent: (no.callelor.feltlogger.features.job.incident.model.JobAction) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(model.incidentList) { incident ->
            IncidentCard(incident, onClick = { onIntent(incident.intent) })
        }
        item {
            Button(
                onClick = { onIntent(model.buttonAdd.intent) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            ) {
                Text(model.buttonAdd.title)
            }
        }
    }
}

@Composable
internal fun IncidentCard(incident: Incident, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(incident.title, style = MaterialTheme.typography.titleMedium)
            Text(
                "${stringResource(Res.string.incidentSeverity)}: ${incident.severity.title}",
                style = MaterialTheme.typography.labelLarge,
                // A high severity is shown in the error colour.
                color = if (incident.severity.isEmergency()) MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            FieldRow(incident.category)
            FieldRow(incident.type)
            FieldRow(incident.description)
        }
    }
}

@Composable
private fun FieldRow(field: Field) {
    Text("${field.label}: ${field.value}", style = MaterialTheme.typography.bodyMedium)
}

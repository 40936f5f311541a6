/*
 * Shows the job summary as a collapsible top-bar action button whose title and subtitle come from
 * the report volume state, and clicking the button sends a NavigateAction to StartDestination. The
 * header slot holds a save field and the footer slot holds the volume sections. Both slots get the
 * same ScreenState snapshot, the same enabled flag and one shared callback. Every action they
 * raise ends up in the dispatcher's handleIntent.
 */
package no.callelor.feltlogger.features.job.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.callelor.common.model.ScreenState
import no.callelor.common.model.data
import no.callelor.feltlogger.pickup.ButtonModel
import no.callelor.feltlogger.pickup.ReportAction as JobAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel as JobOverview
import no.callelor.feltlogger.pickup.NavigateToAction as NavigateAction
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeJob as JobOverviewViewModel
import no.callelor.feltlogger.features.destination.FinishPage as StartDestination
import no.callelor.ui.compose.common.components.content.ScreenStateContent
import no.callelor.ui.compose.common.components.topbar.ActionButton
import no.callelor.ui.compose.common.state.collectState
import obfshim.clean.*

@Composable
fun SummaryContent(
    dispatcher: JobOverviewViewModel,
    enabled: Boolean,
) {
    // Read once per recomposition, so the title, subtitle, header and footer all render from this
    // one snapshot.
    val state = dispatcher.state.collectState().value

    // Keyed on dispatcher, so header and footer keep the same lambda instance across
    // recompositions, and a new one is made only when the dispatcher changes.
    val onChange = remember(dispatcher) {{ action: JobAction -> dispatcher.onAction(action = action) }}

    // canCollapse lets the button fold its slots, and the click is remembered the same way as
    // onChange.
    return ActionButton(
        text = state.title,
        subtitle = state.subtitle,
        onClick = remember(dispatcher) {{ dispatcher.onAction(action = NavigateAction(StartDestination)) }},
        color = Color.g(),
        canCollapse = true,
        header = {
            PhotoSection(data = state, enabled = enabled, onChange = onChange)
        },
        footer = {
            TabsContent(data = state, enabled = enabled, onChange = onChange)
        },
    )
}

@Composable
private fun TabsContent(data: ScreenState<JobOverview>, enabled: Boolean, onChange: (JobAction) -> Unit) {
    // The full ScreenState, not just its value, goes to ScreenStateContent, and the volume
    // sections are passed as its content slot.
    ScreenStateContent(
        data = data,
    ) {
        VolumeSection(data = data, enabled = enabled, onChange = onChange)
    }
}

@Composable
private fun VolumeSection(data: ScreenState<JobOverview>, enabled: Boolean, onChange: (JobAction) -> Unit) {
    // Here data.data is the extension imported from the common model, whereas PhotoSection uses
    // the nullable valueOrNull.
    return JobOverviewScreen(overview = data.data, enabled = enabled, onChange = onChange)
}

/* Shown only while editing is enabled and the overview has a link */
@Composable
private fun PhotoSection(data: ScreenState<JobOverview>, enabled: Boolean, onChange: (JobAction) -> Unit) {
    if (!enabled) return

    // A missing value, as well as a loaded overview without a saveButton, leaves link null and
    // renders nothing.
    val link = data.valueOrNull?.saveButton

    if (link == null) return

    // The 16dp end padding applies only to the save field in the header.
    SaveButton(
        modifier = Modifier
            .padding(end = 16.dp),
        link = link,
        onChange = onChange,
    )
}

/** The volume report's sections, with the bottom save bar only while the top bar has no save button. */
@Composable
private fun JobOverviewScreen(overview: JobOverview, enabled: Boolean, onChange: (JobAction) -> Unit) =
    JobContent(reportVolume = overview, isEditable = enabled, onAction = onChange)

/** The save button as the top bar carries it. */
@Composable
private fun SaveButton(modifier: Modifier, link: ButtonModel, onChange: (JobAction) -> Unit) =
    FieldBlock(blockModifier = modifier, field = link, onAction = onChange)

/** Every action of the summary goes to the report volume model. */
private fun JobOverviewViewModel.onAction(action: JobAction) = handleIntent(action)

/*
 * Shows a loading text until the view model's state is a Success, then a titled, scrollable list
 * of tappable entries with a check beside the picked ones. PickContractorContent reads
 * viewModel.state, casts the Success payload to the UI model and passes it to TeamSection along
 * with a callback into viewModel.onIntent. TeamSection holds no state of its own. Each tap and the
 * close action only send an intent back, and the list changes only when the view model emits a new
 * state.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.ic_check
import resources.loading

import no.callelor.ui.compose.common.dimens.Dimens as AppTheme
import no.callelor.ui.compose.common.state.collectState as collectResultAsState
import no.callelor.ui.compose.common.components.page.TitledPage
import no.callelor.common.model.Success
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamViewModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.NavigateTo as NavigateIntent
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickContractorTeamAndProfileUiModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickIntent

/**
 * Compose implementation of the Pick Contractor/Team/Profile screen.
 *
 * This screen lets the user pick a team and profile.
 * It dispatches user intents to the PickTeamViewModel.
 */
@Composable
internal fun PickContractorContent(viewModel: PickTeamViewModel) {
    // Child composables send intents through this lambda without needing a reference to the view
    // model.
    val onDispatch = { intent: PickIntent -> viewModel.onIntent(intent) }
    
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
        // Read again on each recomposition, so a new state emitted by the view model redraws the
        // screen.
        val teamProfileUiModel = collectResultAsState(viewModel.state).value
        when (teamProfileUiModel) {
            is Success<*> -> {
                // The cast is unchecked: a Success whose payload is not this UI model throws
                // ClassCastException here.
                val model = teamProfileUiModel.data as PickContractorTeamAndProfileUiModel
                TeamSection(model, onDispatch)
            }
            else -> {
                // Any state other than Success, whatever it is, lands here and shows only the
                // loading text.
                Box(
                    modifier = Modifier.fillMaxWidth().background(androidx.compose.ui.graphics.Color.Transparent)
                ) {
                    Text(
                        text = stringResource(Res.string.loading),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Lists the team members; tapping one dispatches its intent, and picked members are marked with a check icon.
 */
@Composable
private fun TeamSection(
    teamProfile: PickContractorTeamAndProfileUiModel,
    onIntent: (PickIntent) -> Unit
) {
    // Closing the page sends a navigation intent to FinishPage instead of navigating directly.
    TitledPage(
        header = teamProfile.title,
        onClose = { onIntent(NavigateIntent(FinishPage)) }) {

        Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()) {
            // A divider goes before every entry except the first, so three members give two
            // dividers, and an empty list draws nothing.
            teamProfile.teamMembers.forEachIndexed { index, member ->
                if (index != 0) HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    thickness = AppTheme.dividerThickness,
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                // Because clickable comes before padding, the whole 64 dp row, padding included,
                // responds to taps.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.height(64.dp).fillMaxWidth().clickable { onIntent(member.intent) }
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    Text(text = member.name, style = MaterialTheme.typography.labelLarge)
                    // The spacer appears only with the icon, so unpicked names get no trailing
                    // gap.
                    if (member.picked) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // With a null contentDescription, the check mark is not announced by
                        // accessibility services.
                        Icon(
                            painter = painterResource(Res.drawable.ic_check),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds an outlined card for a job's top section from a single TopSection state. It shows an
 * optional map button, then the job info, the role list and the sign-work-order button, in that
 * order. Every click sends an Intent taken from that same state up through onIntent, so the card
 * keeps no state of its own. vectorLayer is only passed on to the map button.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.k.h_2
import androidx.compose.material3.ag
import androidx.compose.runtime.Composable
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import kotlinx.coroutines.flow.Flow as bG
import no.callelor.design.system.ui.buttons.plainButtonSection
import no.callelor.design.system.ui.tokens.Radius
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feature.map.mapfeatures.common.mapButton
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.RolePicker
import no.callelor.feltlogger.features.job.action.TopSection
import obfshim.clean.*
import obfshim.b

/**
 * showSignOffButton only sets whether the map button is enabled; the sign-work-order button below
 * is shown either way.
 */
@Composable
internal fun JobDetailsCard(
    modifier: z,
    showSignOffButton: Boolean,
    topSectionState: TopSection,
    onIntent: (Intent) -> Unit,
    vectorLayer: bG<FeatureRecord>,
) {
    // OutlinedCard stacks its content in a column, so the order of the calls below is the
    // top-to-bottom order on screen.
    androidx.compose.material3.OutlinedCard(modifier) {
        // The map button appears only when the state has one, and its two clicks send that
        // button's primaryAction and secondaryAction.
        if (topSectionState.mapButton != null) {
            mapButton(
                modifier = bc.a(z.b, 0.0f, 0.0f, 0.0f, g_2.c(8.0f), 7),
                state = topSectionState.mapButton.state,
                vectorLayer = vectorLayer,
                enabled = showSignOffButton,
                // Only the top corners are rounded
                shape = h_2.a(Radius.corner, Radius.corner, 0.0f, 0.0f, 12),
                onPrimaryClicked = {
                    onIntent(topSectionState.mapButton.primaryAction)
                },
                onSecondaryClicked = {
                    onIntent(topSectionState.mapButton.secondaryAction)
                },
            )
        }
        // The fourth value is 14 when a RolePicker list follows and 16 otherwise. The outer call
        // gets 16 only when no map button sits above, and 0 when one does.
        jobInfoSection(
            modifier = bc.a(
                bc.a(
                    bx.a(bx.a(z.b, 0.0f, 1), null, false, 3),
                    0.0f,
                    0.0f,
                    0.0f,
                    if (topSectionState.role is RolePicker) g_2.c(14.0f) else g_2.c(16.0f),
                    7
                ),
                0.0f,
                if (topSectionState.mapButton == null) g_2.c(16.0f) else g_2.c(0.0f),
                0.0f,
                0.0f,
                13
            ),
            topSectionState.jobInfo
        )

        // Draws nothing unless the role is a RolePicker.
        JobFeatureList(
            bc.a(bc.a(bx.a(z.b, 0.0f, 1), g_2.c(16.0f), 0.0f, 2), 0.0f, 0.0f, 0.0f, g_2.c(14.0f), 7),
            topSectionState.role, onIntent
        )

        // Both the look and the intent of this button come from signWorkOrderButton.
        plainButtonSection(
            modifier = bx.a(bx.a(z.b, 0.0f, g_2.c(56.0f), 0.0f, 0.0f, 13), 0.0f, 1),
            buttonState = topSectionState.signWorkOrderButton.uiModel,
            onButtonClicked = { onIntent(topSectionState.signWorkOrderButton.intent) }
        )
    }
}

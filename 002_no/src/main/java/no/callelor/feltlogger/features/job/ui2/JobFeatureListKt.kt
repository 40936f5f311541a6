/*
 * Shows the roles to pick from only while the role state is a RolePicker, and draws nothing for
 * any other RoleState. A tapped index is turned into the intent at that position and passed to
 * onFeature.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.z
import no.callelor.design.system.ui.roles.rolesList
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.RolePicker
import no.callelor.feltlogger.features.job.action.RoleState

@Composable
internal fun JobFeatureList(
    modifier: z,
    roleState: RoleState,
    onFeature: (Intent) -> Any,
) {
    if (roleState is RolePicker) {
        // The click handler is remembered per roleState and onFeature. For example, a tap at index
        // 3 when there are only two intents sends nothing.
        rolesList(
            modifier = modifier,
            state = roleState.rolesToPick.segmentedButton,
            visible = true,
            onRoleClicked = remember(roleState, onFeature) {
                { index ->
                    // Taps outside the list of intents are ignored
                    roleState.rolesToPick.intents.getOrNull(index)?.let(onFeature)
                }
            }
        )
    }
}

package no.callelor.design.system.ui.roles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.design.ui.components.buttons.SegmentedButton

/**
 * The roles a user can pick, one segment each, the picked one selected; a tap hands
 * [onRoleClicked] the segment's index. Nothing is drawn while not [visible].
 */
@Composable
fun rolesList(
    modifier: Modifier = Modifier,
    state: List<SegmentedButton>,
    visible: Boolean,
    onRoleClicked: (Int) -> Unit,
) {
    if (visible) {
        SegmentedSelector(modifier = modifier.fillMaxWidth(), options = state, onSelected = onRoleClicked)
    }
}

/*
 * Draws a sync action as a small semibold label followed by an icon, with both tinted in one
 * colour chosen by the state. Synced gets the theme's success colour and a check icon. Every other
 * state gets the error colour and an error icon.
 */
package no.callelor.sync.action.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.icon_check
import resources.icon_error
import unnamed.success

@Composable
fun renderSyncAction(syncActionState: SyncActionState) {
    // Any state other than Synced, NotSynced included, takes the error branch here and below.
    val color = if (syncActionState is Synced) {
        MaterialTheme.colorScheme.success
    } else {
        MaterialTheme.colorScheme.error
    }
    // Keeps labelLarge's styling but forces the font size to 12sp to match the 14dp icon.
    Text(
        text = syncActionState.syncMessage,
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge.copy(fontSize = 12.sp)
    )
    Icon(
        painter = painterResource(
            if (syncActionState is Synced) {
                Res.drawable.icon_check
            } else {
                Res.drawable.icon_error
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 2.dp)
            .size(14.dp),
        tint = color
    )
}

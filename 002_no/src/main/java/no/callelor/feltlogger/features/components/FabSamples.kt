/*
 * Holds the icon and label slots for floating action button samples, all built around the undo
 * drawable. undoFabIcon and undoFabBare draw the same icon through separate private composables.
 * extendedFab lays out an icon, a spacer and text inside the caller's Row.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.undo

@Suppress("UnusedReceiverParameter")
object FabSamples {

    val undoFabIcon: @Composable () -> Unit = { UndoFab() }

    @Composable
    private fun UndoFab() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }

    // Icon, gap and label of the extended FAB.
    val extendedFab: @Composable RowScope.() -> Unit = { ExtendedFabContent() }

    /**
     * The RowScope receiver means this can only be called where a Row scope is present, as inside
     * the extendedFab lambda.
     */
    @Composable
    private fun RowScope.ExtendedFabContent() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
        // Adds a fixed 8.dp gap between icon and label on top of whatever arrangement the
        // enclosing Row uses.
        Spacer(modifier = Modifier.width(8.dp));
        Text(text = "Extended FAB")
    }

    val undoFabBare: @Composable () -> Unit = { UndoFabBare() }

    @Composable
    private fun UndoFabBare() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }
}

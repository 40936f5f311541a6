package no.callelor.feltlogger.features.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.undo

/*
 * One Material icon button of each kind, showing the undo icon in the container and content colour
 * it is given, so that a colour scheme sample shows a role's pair on a real button.
 */

@Composable
fun FilledIconButton(containerColor: Color, contentColor: Color) {
    androidx.compose.material3.FilledIconButton(
        onClick = {},
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) { UndoIcon() }
}

@Composable
fun FilledTonalIconButton(containerColor: Color, contentColor: Color) {
    androidx.compose.material3.FilledTonalIconButton(
        onClick = {},
        colors = IconButtonDefaults.filledTonalIconButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) { UndoIcon() }
}

@Composable
fun OutlinedIconButton(containerColor: Color, contentColor: Color) {
    androidx.compose.material3.OutlinedIconButton(
        onClick = {},
        colors = IconButtonDefaults.outlinedIconButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) { UndoIcon() }
}

/** The plain icon button: no container, only the content colour. */
@Composable
fun StandardIconButton(contentColor: Color) {
    IconButton(onClick = {}, colors = IconButtonDefaults.iconButtonColors(contentColor = contentColor)) { UndoIcon() }
}

@Composable
private fun UndoIcon() {
    Icon(painter = painterResource(Res.drawable.undo), contentDescription = "Undo")
}

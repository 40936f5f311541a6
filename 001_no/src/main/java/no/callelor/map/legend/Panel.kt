/*
 * Draws two small building blocks: a filled circle with an optional colored ring, and a short text
 * label whose size is fixed and whose color comes from the Material theme.
 */
package no.callelor.map.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import obfshim.clean.*

/**
 * Circular swatch filled with [background]. When [showBorder] is set it
 * gets a 3 dp ring in [border].
 */
@Composable
fun Panel(
    modifier: Modifier,
    background: Color,
    border: Color = Color.d(),
    showBorder: Boolean = true,
) {
    // The border is always applied. When showBorder is false its width is 0 dp, so no ring shows.
    Box(
        modifier = modifier
            .background(background, CircleShape)
            .border(if (showBorder) 3.dp else 0.dp, border, CircleShape),
    )
}

/**
 * Label text is fixed at 12 sp and uses onSurface from the Material 3 color scheme, so it follows
 * the active theme's colors.
 */
@Composable
internal fun Label(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurface,
    )
}

package no.callelor.settings.ui.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A full-width row of at least 64 dp holding [content]; when [enabled] and there is an [onClick],
 * a tap anywhere on it calls [onClick].
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .then(if (enabled && onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.CenterStart,
        content = content,
    )
}

/** A 24 dp icon in [tint] on a 40 dp round pill of [backgroundColor]. */
@Composable
fun ItemIcon(modifier: Modifier = Modifier, painter: Painter, backgroundColor: Color, tint: Color) {
    Box(
        modifier = modifier.size(40.dp).clip(CircleShape).background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
    }
}

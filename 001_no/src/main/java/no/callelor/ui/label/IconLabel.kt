/*
 * Draws a label shaped like a speech bubble: a small triangle points up, centred over a rounded,
 * clickable box that holds the text. Both shapes use one fill colour taken from the badge colour,
 * and the text colour comes from the same badge colour.
 */
package no.callelor.ui.label

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.w.f.r
import no.callelor.common.model.badge.BadgeColor
import no.callelor.color.RoleColors
import obfshim.clean.*

@Composable
fun render(
    modifier: Modifier = Modifier,
    badgeColor: BadgeColor? = BadgeColor.Primary,
    text: String,
    onClick: () -> Unit = ::noOp,
) {
    // The colour is worked out once so the triangle and the box share exactly the same fill and
    // read as one shape. A null badgeColor is passed to RoleColors unchanged.
    val bg = RoleColors.colorWithBackground(badgeColor)

    Column(modifier = modifier) {
        // Upward-pointing triangle centred above the label
        Canvas(
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterHorizontally),
            onDraw = {
                val p = Path().apply {
                    // The path goes from the top centre to the bottom right and then the bottom
                    // left, and the fill closes it. On the 12dp canvas the tip sits at x = 6dp and
                    // the base spans the full bottom edge, where it meets the box below.
                    moveTo(size.width / 2f, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                }

                drawPath(
                    path = p,
                    color = bg,
                )
            },
        )
        // The clip comes before clickable so the ripple stays inside the 16dp rounded corners. The
        // padding comes last so it only insets the text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable {
                    // With the default no-op, the box still reacts to clicks but does nothing.
                    onClick()
                }
                .background(color = bg, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            Text(
                text = text,
                color = RoleColors.colorForRole(badgeColor),
                textAlign = r.d(),
                style = MaterialTheme.typography.k(),
            )
        }
    }
}

/**
 * This is the default click handler, so callers may leave out onClick.
 */
private fun noOp() = Unit

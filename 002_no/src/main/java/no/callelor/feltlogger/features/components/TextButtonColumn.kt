/*
 * Lays out three mode buttons side by side in a Row, each a floating action button with a text
 * label. Each button's click lambda calls its own private handler, so the first, second and third
 * buttons map to onFirstClick, onSecondClick and onThirdClick in Row order.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Content() {
    // The Row gets 16dp of padding above and below, and spacedBy puts a 16dp gap between each pair
    // of neighbouring buttons, so the three buttons have two gaps.
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The first button uses the small variant, while the other two use the regular size, so
        // the buttons in the row are not all the same height.
        SmallFloatingActionButton(
            onClick = { onFirstClick() },
            content = { Text(
                text = "Sampling prioritised",
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
            ) }
        )

        FloatingActionButton(
            onClick = { onSecondClick() },
            content = { Text(
                text = "Activity prioritised",
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
            ) }
        )

        FloatingActionButton(
            onClick = { onThirdClick() },
            content = { Text(
                text = "Default mode",
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
            ) }
        )
    }
}

private fun onFirstClick() { }

private fun onSecondClick() { }

private fun onThirdClick() { }

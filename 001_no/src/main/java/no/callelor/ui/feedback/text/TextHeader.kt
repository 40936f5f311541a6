/*
 * Stacks a 14sp title above an optional 12sp subtitle, centred horizontally. A null subtitle is
 * skipped, but an empty one still adds a Text.
 */
package no.callelor.ui.feedback.text

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

@Composable
fun showHeader(
    title: String,
    subtitle: String?,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            fontSize = 14.sp,
        )

        if (subtitle != null) {
            Text(
                text = subtitle,
                fontSize = 12.sp,
            )
        }
    }
}

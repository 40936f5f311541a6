/*
 * Declares a composable whose empty body draws nothing for any widget or mode.
 */
package no.callelor.ui.preview

import androidx.compose.runtime.Composable

@Composable
fun render(
    widget: String,
    isDarkMode: Boolean,
) {
}

/*
 * Supplies the RowScope text slot for a menu sample's trigger button, stored once in an object
 * property so the same lambda is reused.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object MenuSamples {
    val menuContent: @Composable RowScope.() -> Unit = { ShowMenuContent() }

    @Composable
    private fun RowScope.ShowMenuContent() {
        Text(
            text = "Show menu",
        );
    }
}

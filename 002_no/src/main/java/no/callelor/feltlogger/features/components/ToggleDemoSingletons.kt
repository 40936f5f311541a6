package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the menu sample's button.
object ToggleDemoSingletons {
    /** A RowScope lambda, so it goes straight into the button's content slot. */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text("Show menu")
    }
}

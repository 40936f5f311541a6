/*
 * Holds five composable lambdas with a RowScope receiver, each emitting one fixed Text, so a
 * Material button's content slot can take any of them directly.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Label content for the button samples.
object ButtonVariants {
    /**
     * Each lambda is built once when the object is first used, and every caller then shares it.
     */
    val filledContent: @Composable RowScope.() -> Unit = {
        Text("Filled button")
    }

    val elevatedContent: @Composable RowScope.() -> Unit = {
        Text("Elevated button")
    }

    val filledTonalContent: @Composable RowScope.() -> Unit = {
        Text("Filled tonal button")
    }

    val outlinedContent: @Composable RowScope.() -> Unit = {
        Text("Outlined button")
    }

    val textContent: @Composable RowScope.() -> Unit = {
        Text("Text button")
    }
}

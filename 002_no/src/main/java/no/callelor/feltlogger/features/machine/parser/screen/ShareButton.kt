/*
 * Holds the composable content for the share action button, an icon from the shared drawable
 * resources with "Share" as its content description.
 */
package no.callelor.feltlogger.features.machine.parser.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import resources.shareIcon

/**
 * Icon content of the share action button.
 */
internal object ShareButton {
    val shareButtonContent: @Composable () -> Unit = {
        Icon(painterResource(Drawables.shareIcon), "Share")
    }
}

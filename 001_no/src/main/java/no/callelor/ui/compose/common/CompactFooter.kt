package no.callelor.ui.compose.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The footer of a compact layout: the room under the content that the system's navigation bar
 * takes (none where the window has no such bar, as on a desktop).
 */
object CompactFooter {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

package no.callelor.ui.core.compose.components.button

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/** A button's label as the screens that are kept in their compiled form call it. */
object ButtonTextKt {
    /** The [title] in the button's label style and, under it when there is one, the smaller [subtitle]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ButtonText(title: String, subtitle: String?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.Center)
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = LocalContentColor.current.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

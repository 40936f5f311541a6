package no.callelor.ui.core.compose.components.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.compose.components.alert.model.ReportLevel

/** The alert box as the screens that are kept in their compiled form call it. */
object AlertBoxKt {
    /**
     * The [alert]'s title (when it has one) and message on a box coloured by its level; nothing
     * without an alert. In [defaults], 1 leaves the modifier at its default and 4 the flag, which
     * this box has no use for.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun AlertBox(modifier: Modifier?, alert: LauncherUpdateAlert?, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            if (alert != null) {
                val colors = MaterialTheme.colorScheme
                val (container, onContainer) = when (alert.level) {
                    ReportLevel.Info -> colors.secondaryContainer to colors.onSecondaryContainer
                    ReportLevel.Success -> colors.primaryContainer to colors.onPrimaryContainer
                    ReportLevel.Caution -> colors.tertiaryContainer to colors.onTertiaryContainer
                    ReportLevel.Error -> colors.errorContainer to colors.onErrorContainer
                }
                Surface(shownModifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = container, contentColor = onContainer) {
                    Column(Modifier.padding(16.dp)) {
                        if (!alert.title.isNullOrEmpty()) {
                            Text(alert.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                        }
                        Text(alert.message, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Provides one shared lazy-list item lambda that draws a 16dp square Spacer as a fixed gap.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ReportSingletons {

    /**
     * Declared once in an object, so every use shares this one lambda.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(16.dp))
    }
}

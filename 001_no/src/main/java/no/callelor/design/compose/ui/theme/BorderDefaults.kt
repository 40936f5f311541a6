package no.callelor.design.compose.ui.theme

import androidx.compose.runtime.Composable
import no.callelor.design.compose.ui.util.SideBorder
import no.callelor.shared.ui.compose.theme.AppColors
import no.callelor.shared.ui.compose.theme.Dimensions

/** The borders the design uses. */
object BorderDefaults {
    /** The divider line between list rows: the stroke width in the theme's divider colour. */
    val divider: SideBorder
        @Composable get() = SideBorder(Dimensions.strokeWidth, AppColors.divider)
}

package no.callelor.badge

import androidx.compose.b.e.bV
import androidx.compose.b.e.cn
import androidx.compose.d.cf
import androidx.compose.d.cu
import androidx.compose.d.s
import androidx.compose.ui.p.r
import androidx.compose.ui.x.d
import obfshim.*

/**
 * Exposes whether text is scaled as composition state.
 */
object TextScaleCheck {
    /**
     * Returns state that is `true` while the current window info reports a positive value
     * for the current density.
     */
    @JvmStatic
    fun isTextScaled(composer: s, changed: Int): cu<Boolean> {
        val windowInfo: bV = cn.b(composer, 6)
        val density = composer.a(r.d()) as d
        // Only a result strictly above zero counts as scaled; zero or negative gives false.
        return cf.a(windowInfo.b(density) > 0, composer, 0)
    }
}

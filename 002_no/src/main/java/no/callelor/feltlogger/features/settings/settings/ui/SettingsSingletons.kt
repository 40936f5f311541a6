/*
 * Holds one shared Function2, built once by j_2.a with key 1338586585 and false, so every read
 * returns the same lambda instance.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.c.a.a.a
import androidx.compose.c.a.b_2
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.dI
import obfshim.*

/**
 * Singleton lambda holders for the settings screen.
 */
@Suppress("UNCHECKED_CAST")
internal object SettingsSingletons {
    // Draws an icon without content description.
    @JvmStatic
    val lambda: Function2<s, Int, Unit> = j_2.a(
        1338586585,
        false,
        { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                dI.a(a.a(b_2.a), null, null, 0L, composer, 48, 12)
            } else {
                // Reached when changed and 3 equals 2, for example with changed 2; changed 0 or 3
                // draws instead.
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>
}

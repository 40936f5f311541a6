/*
 * Keeps seven lambdas, each built once by j_2.a with its own integer key and false. Each one
 * passes a Strings entry through X.a and hands the result to ik.a as its first argument, or calls
 * composer.n() when the changed check fails. The Function3 lambdas take a bu scope and test
 * changed and 17 against 16, while the Function2 lambdas test changed and 3 against 2. Four are
 * public with @JvmStatic, and three are private.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.b.e.bu
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import org.jetbrains.a.a.X
import resources.Strings
import resources.buttonLabel
import resources.body
import resources.toggleLabel
import resources.sectionHeader
import resources.appSubtitle
import resources.appTitle
import obfshim.*

/**
 * Text composables for the settings screen.
 */
@Suppress("UNCHECKED_CAST")
internal object SettingsTextComposables {
    // The only lambda here that also passes dV.a(composer, dV.b).w() as ik.a's third argument.
    @JvmStatic
    val appTitleRow: Function3<bu, s, Int, Unit> = j_2.a(
        1298609195,
        false,
        { columnScope: bu, composer: s, changed: Int ->
            if (composer.a(changed and 17 != 16, changed and 1)) {
                val title = X.a(Strings.appTitle, composer, 0)
                // Its last mask, 262138, is 4 below the 262142 that every other lambda here
                // passes.
                ik.a(
                    title, null, dV.a(composer, dV.b).w(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262138
                )
            } else {
                // Changed 16 gives 16 and 17 = 16, so it comes here; changed 0 or 17 draws.
                composer.n()
            }
        }
    ) as Function3<bu, s, Int, Unit>

    // Same shape as appTitleRow, but it uses Strings.appSubtitle and has no third argument, so the
    // mask stays 262142.
    @JvmStatic
    val appSubtitleRow: Function3<bu, s, Int, Unit> = j_2.a(
        -775623959,
        false,
        { columnScope: bu, composer: s, changed: Int ->
            if (composer.a(changed and 17 != 16, changed and 1)) {
                ik.a(
                    X.a(Strings.appSubtitle, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.n()
            }
        }
    ) as Function3<bu, s, Int, Unit>

    // It has no scope parameter and reads Strings.sectionHeader, the same entry sectionLabelText
    // uses.
    @JvmStatic
    val sectionHeaderText: Function2<s, Int, Unit> = j_2.a(
        955381572,
        false,
        { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                ik.a(
                    X.a(Strings.sectionHeader, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                // Changed 2 lands here, since 2 and 3 is 2; changed 0, 1 or 3 draws.
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>

    // A Function2 keyed -81735005 that shows Strings.toggleLabel.
    @JvmStatic
    val toggleLabelText: Function2<s, Int, Unit> = j_2.a(
        -81735005,
        false,
        { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                ik.a(
                    X.a(Strings.toggleLabel, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>

    // A private Function3 with a bu scope that shows Strings.buttonLabel.
    private val buttonLabelRow: Function3<bu, s, Int, Unit> = j_2.a(
        66922484,
        false,
        { rowScope: bu, composer: s, changed: Int ->
            if (composer.a(changed and 17 != 16, changed and 1)) {
                ik.a(
                    X.a(Strings.buttonLabel, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.n()
            }
        }
    ) as Function3<bu, s, Int, Unit>

    // Matches sectionHeaderText in entry and mask and differs only in its key, -1117790899.
    private val sectionLabelText: Function2<s, Int, Unit> = j_2.a(
        -1117790899,
        false,
        { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                ik.a(
                    X.a(Strings.sectionHeader, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>

    // A private Function2 that shows Strings.body with the common 262142 mask.
    private val bodyText: Function2<s, Int, Unit> = j_2.a(
        905708652,
        false,
        { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                ik.a(
                    X.a(Strings.body, composer, 0), null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                // Changed and 3 equal to 2 leads here, as in the other Function2 lambdas.
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>
}

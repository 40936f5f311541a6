package no.callelor.design.ui.theme.menu

import androidx.compose.foundation.background
import androidx.compose.material3.dV
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The look of dropdown menus, read from the theme's colour scheme with the caller's composer: the
 * menu on the surface container colour, and the selected entry on the secondary container colour.
 */
object MenuModifiers {
    fun menu(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.background(dV.a(composer, 6).surfaceContainer)

    /** A menu entry; only the selected one gets a background of its own. */
    fun menuItem(modifier: Modifier, selected: Boolean, composer: Composer, changed: Int): Modifier =
        if (selected) modifier.background(dV.a(composer, 6).secondaryContainer) else modifier
}

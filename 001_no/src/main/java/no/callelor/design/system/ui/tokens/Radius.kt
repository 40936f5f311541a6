package no.callelor.design.system.ui.tokens

import no.callelor.ui.compose.common.dimens.Dimens

/**
 * Corner radii of the design system, in dp as plain values (the form the shape builders take).
 */
object Radius {
    /** The corner of cards and the buttons set into them: the app's card corner. */
    val corner: Float = Dimens.cornerRadius.value
}

/*
 * Draws five buttons in a fixed order, one each from V.b, V.a, V.c, V.d and V.e, and gives each a
 * cached click handler and a ButtonVariants content. componentsPreview opens a group on composer
 * with a fixed key. It does the button work only when the guard at its start passes, and otherwise
 * calls n(). It then hands the scope from composer.m() a lambda that calls componentsPreview
 * again. The five private functions are the click targets.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.V
import obfshim.*

fun componentsPreview(composer: s, changed: Int) {
    val restartComposer = composer.c(248110041)
    // The second guard argument is bit 0 of changed, which the re-entry lambda below sets with
    // changed or 1 before br.a.
    if (restartComposer.a(changed != 0, changed and 1)) {
        // Each click handler is remembered so it is created only once.
        var firstClick: Any? = restartComposer.t()
        // A new lambda is built and stored only when the value read back from composer equals
        // t.a(). Later passes hand V.b the stored lambda.
        if (firstClick == t.a()) {
            firstClick = { onFirst() }
            restartComposer.a(firstClick as Any)
        }
        V.b(firstClick as Function0<Unit>, null, false, null, null, null, null, null, null, ButtonVariants.elevatedContent, restartComposer, 805306374, 510)

        var secondClick: Any? = restartComposer.t()
        if (secondClick == t.a()) {
            secondClick = { onSecond() }
            restartComposer.a(secondClick as Any)
        }
        V.a(secondClick as Function0<Unit>, null, false, null, null, null, null, null, null, ButtonVariants.filledContent, restartComposer, 805306374, 510)

        var thirdClick: Any? = restartComposer.t()
        if (thirdClick == t.a()) {
            thirdClick = { onThird() }
            restartComposer.a(thirdClick as Any)
        }
        V.c(thirdClick as Function0<Unit>, null, false, null, null, null, null, null, null, ButtonVariants.filledTonalContent, restartComposer, 805306374, 510)

        var fourthClick: Any? = restartComposer.t()
        if (fourthClick == t.a()) {
            fourthClick = { onFourth() }
            restartComposer.a(fourthClick as Any)
        }
        V.d(fourthClick as Function0<Unit>, null, false, null, null, null, null, null, null, ButtonVariants.outlinedContent, restartComposer, 805306374, 510)

        var fifthClick: Any? = restartComposer.t()
        if (fifthClick == t.a()) {
            fifthClick = { onFifth() }
            restartComposer.a(fifthClick as Any)
        }
        V.e(fifthClick as Function0<Unit>, null, false, null, null, null, null, null, null, ButtonVariants.textContent, restartComposer, 805306374, 510)
    } else {
        restartComposer.n()
    }
    // Registers the recomposition entry point for this function.
    val scope: bO? = restartComposer.m()
    if (scope != null) {
        // changed or 1 sets bit 0, so 0 becomes 1 and 6 becomes 7 before br.a. The call uses the
        // composer the scope supplies and ignores its Int argument.
        scope.a { nextComposer: s, _: Int -> componentsPreview(nextComposer, br.a(changed or 1)) }
    }
}

/**
 * Click target for the button drawn by V.b. Its body is empty, as are the bodies of the other four
 * targets.
 */
private fun onFirst() {

}

private fun onSecond() {

}

private fun onThird() {

}

private fun onFourth() {

}

private fun onFifth() {

}

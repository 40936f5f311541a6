/*
 * Content draws nothing: it calls n() when restartComposer.a returns false, and gives any scope
 * from m() a lambda that calls Content again.
 */
package no.callelor.badge

import androidx.compose.d.br
import androidx.compose.d.s
import obfshim.*

/**
 * Composable without content; it only registers itself for restarts.
 */
fun Content(composer: s, changed: Int) {
    val restartComposer = composer.c(-849116455)
    if (!restartComposer.a(changed != 0, changed and 1)) {
        restartComposer.n()
    }
    val scope = restartComposer.m()
    if (scope != null) {
        scope.a { nextComposer: s, _: Int ->
            Content(nextComposer, br.a(changed or 1))
        }
    }
}

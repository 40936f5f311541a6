/*
 * Holds two shared lambdas, each made once when the object is first used by passing a fixed
 * integer key, false and a two-argument lambda to j_2.a, then cast back to a Function2 of composer
 * and change flags. Each one forwards to a private function that calls dI.a with a value built
 * from b_2.a and the text "Search" when composer.a accepts the flags, and calls composer.n
 * otherwise.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.d.s
import androidx.compose.material3.dI
import obfshim.*

object ComposableSingletons {
    val searchIconLambda: Function2<s, Int, Unit> = androidx.compose.d.d.j_2.a(
        325386720,
        false,
        { composer: s, changed: Int -> SearchIconContent(composer, changed) }
    ) as Function2<s, Int, Unit>
    val searchLabelLambda: Function2<s, Int, Unit> = androidx.compose.d.d.j_2.a(
        2055736422,
        false,
        { composer: s, changed: Int -> SearchLabelContent(composer, changed) }
    ) as Function2<s, Int, Unit>

    private fun SearchIconContent(composer: s, changed: Int) {
        // The first argument is true unless the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so false, while changed = 1 gives 1, so true.
        if (composer.a(changed and 3 != 2, changed and 1)) {
            dI.a(
                androidx.compose.c.a.a.f_2.a(androidx.compose.c.a.b_2.a),
                "Search",
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            composer.n()
        }
    }

    private fun SearchLabelContent(composer: s, changed: Int) {
        if (composer.a(changed and 3 != 2, changed and 1)) {
            dI.a(
                androidx.compose.c.a.a.c_2.a(androidx.compose.c.a.b_2.a),
                "Search",
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            composer.n()
        }
    }
}

package no.callelor.chart.ui

import androidx.compose.d.d.j_2
import androidx.compose.d.s
import obfshim.*

object DonutChartComposables {
    @JvmStatic
    val contentLambda: Function2<s, Int, Unit> =
        j_2.a(-1065996568, false, { composer: s, changed: Int -> PreviewContent(composer, changed) }) as Function2<s, Int, Unit>

    // Empty content: nothing is emitted, the group is only skipped when allowed.
    private fun PreviewContent(s: s, changed: Int) {
        // Bits 0 and 1 of changed are tested; when they equal 2 the group may be skipped.
        if (!s.a((changed and 3) != 2, changed and 1)) {
            s.n()
        }
    }
}

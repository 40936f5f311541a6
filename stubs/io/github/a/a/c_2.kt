// Stand-in for the shortened name io.github.a.a.c_2 of napier (io.github.aakira.napier.Napier):
// a(antilog) = Napier.base(antilog), which adds a log sink.
package io.github.a.a

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.Napier

object c_2 {
    @JvmStatic
    fun a(antilog: Antilog) = Napier.base(antilog)
}

// Stand-in for the shortened name com.b.a.a.b_2: the Wire runtime's internal helpers
// (com.squareup.wire.internal.Internal) that generated messages call.
package com.b.a.a

import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

object b_2 {
    /** sanitize(value): quotes a string for a message's toString(). */
    @JvmStatic
    fun a(value: String): String = sanitize(value)

    /** sanitize(values): quotes each string of a repeated field for a message's toString(). */
    @JvmStatic
    fun a(values: List<String>): String = sanitize(values)

    /** immutableCopyOf(name, list): an unmodifiable copy of a repeated field. */
    @JvmStatic
    fun <T> a(name: String, list: List<T>): List<T> = immutableCopyOf(name, list)
}

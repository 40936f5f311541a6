// Stand-in for the shortened names of the SQLDelight runtime (app.cash.sqldelight 2.3):
// m = TransacterImpl; b_2 = ColumnAdapter as a bridging interface whose short members
// a = decode and b = encode are what the project's converters implement.
package b.a.a

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.TransacterImpl

typealias m = TransacterImpl

interface b_2<T : Any, S> : ColumnAdapter<T, S> {
    /** Decodes a stored value. */
    fun a(value: S): T

    /** Encodes a value for storage. */
    fun b(value: T): S

    override fun decode(databaseValue: S): T = a(databaseValue)

    override fun encode(value: T): S = b(value)
}

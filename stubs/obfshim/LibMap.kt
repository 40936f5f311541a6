// Shortened names of library members that the map files use (Wire, okio).
package obfshim

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** ProtoAdapter.encodeByteString(value): the message's bytes. */
fun <E> ProtoAdapter<E>.a(value: E): ByteString = encodeByteString(value)

/** ByteString.toByteArray(). */
fun ByteString.f(): ByteArray = toByteArray()

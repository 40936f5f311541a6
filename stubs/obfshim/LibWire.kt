// Stand-in for the shortened member names of the Wire runtime and okio on their real classes,
// as the project's messages and adapters call them.
package obfshim

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** ProtoReader.beginMessage(): the token that ends the message. */
fun ProtoReader.a(): Long = beginMessage()

/** ProtoReader.nextTag(): the next field's tag, or -1 at the end of the message. */
fun ProtoReader.b(): Int = nextTag()

/** ProtoReader.readUnknownField(tag): keeps a field the adapter does not know. */
fun ProtoReader.a(tag: Int) = readUnknownField(tag)

/** ProtoReader.endMessageAndGetUnknownFields(token). */
fun ProtoReader.a(token: Long): ByteString = endMessageAndGetUnknownFields(token)

/** ProtoWriter.writeBytes(bytes). */
fun ProtoWriter.a(bytes: ByteString) = writeBytes(bytes)

/** ReverseProtoWriter.writeBytes(bytes). */
fun ReverseProtoWriter.a(bytes: ByteString) = writeBytes(bytes)

/** ProtoAdapter.encodedSizeWithTag(tag, value). */
fun <E> ProtoAdapter<E>.a(tag: Int, value: E?): Int = encodedSizeWithTag(tag, value)

/** ProtoAdapter.encodeWithTag(writer, tag, value). */
fun <E> ProtoAdapter<E>.a(writer: ProtoWriter, tag: Int, value: E?) = encodeWithTag(writer, tag, value)

/** ProtoAdapter.encodeWithTag(reverse writer, tag, value). */
fun <E> ProtoAdapter<E>.a(writer: ReverseProtoWriter, tag: Int, value: E?) = encodeWithTag(writer, tag, value)

/** ProtoAdapter.decode(reader). */
fun <E> ProtoAdapter<E>.a(reader: ProtoReader): E = decode(reader)

/** ProtoAdapter.decode(bytes). */
fun <E> ProtoAdapter<E>.a(bytes: ByteArray): E = decode(bytes)

/** ProtoAdapter.asRepeated(). */
fun <E> ProtoAdapter<E>.h(): ProtoAdapter<List<E>> = asRepeated()

/** ByteString.EMPTY. */
val ByteString.Companion.b: ByteString get() = ByteString.EMPTY

/** ByteString.of(bytes). */
fun ByteString.Companion.a(bytes: ByteArray): ByteString = bytes.toByteString()

/** ByteString.size. */
fun ByteString.e(): Int = size

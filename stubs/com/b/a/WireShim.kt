// Stand-in for the shortened names of the Wire runtime (com.squareup.wire, wire-runtime 7.2):
// V = ProtoReader, ab = ProtoWriter, ae = ReverseProtoWriter, f_2 = FieldEncoding, ag = Syntax;
// w = ProtoAdapter and r = Message as bridging base classes, so the project's adapters and
// messages, which override and call them under the short names, run on the real runtime.
package com.b.a

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

typealias V = ProtoReader
typealias ab = ProtoWriter
typealias ae = ReverseProtoWriter
typealias f_2 = FieldEncoding
typealias ag = Syntax

/**
 * ProtoAdapter under its short members: a(value) = encodedSize, a(ProtoWriter, value) = encode,
 * a(ReverseProtoWriter, value) = encode (reverse), a(ProtoReader) = decode. The companion holds
 * the scalar adapters the project uses: b = BOOL, i = FLOAT, l = STRING.
 */
abstract class w<E>(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: E? = null,
    sourceFile: String? = null,
) : ProtoAdapter<E>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {

    abstract fun a(value: E): Int

    abstract fun a(writer: ProtoWriter, value: E)

    /** Without an override, encodes forward and copies the result into the reverse writer. */
    open fun a(writer: ReverseProtoWriter, value: E) {
        super.encode(writer, value)
    }

    abstract fun a(reader: ProtoReader): E

    final override fun encodedSize(value: E): Int = a(value)

    final override fun encode(writer: ProtoWriter, value: E) = a(writer, value)

    final override fun encode(writer: ReverseProtoWriter, value: E) = a(writer, value)

    final override fun decode(reader: ProtoReader): E = a(reader)

    /** The project's messages define no redacted fields, so there is nothing to redact them to. */
    override fun redact(value: E): E =
        throw UnsupportedOperationException("redact is not supported by ${this::class.simpleName}")

    companion object {
        @JvmField val b: ProtoAdapter<Boolean> = ProtoAdapter.BOOL
        @JvmField val i: ProtoAdapter<Float> = ProtoAdapter.FLOAT
        @JvmField val l: ProtoAdapter<String> = ProtoAdapter.STRING
    }
}

/**
 * Message without a builder (as Wire generates for Kotlin): a() = unknownFields, a = the cached
 * hash code that the subclasses' hashCode() keeps.
 */
@Suppress("UNCHECKED_CAST")
abstract class r(adapter: ProtoAdapter<*>, unknownFields: ByteString) :
    Message<r, Nothing>(adapter as ProtoAdapter<r>, unknownFields) {

    protected var a: Int
        get() = hashCode
        set(value) {
            hashCode = value
        }

    fun a(): ByteString = unknownFields

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build")
}

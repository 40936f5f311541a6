/*
 * Carries one event as an immutable protobuf message with seven nullable payload fields, numbered
 * 1 to 7. Each payload is a nested message handled by its own adapter. The companion object writes
 * only the non-null payloads, each as a length-delimited record sized by that payload's adapter,
 * and decode fills in whichever tags arrive and leaves the rest null. redact hands each present
 * payload to its adapter. The Java-style accessor methods and the parser property give the same
 * fields and codec under other names.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * An event the native library sends: one of its payloads is set.
 */
class PbCallback(
    val fileUploadState: FileUploadState? = null,
    val fileUploadResult: FileUploadResult? = null,
    val downloadMapOffline: FileUpload? = null,
    val syncCollectionUpdate: SyncCollectionUpdate? = null,
    val identifyResult: IdentifyCallback? = null,
    val loggedOut: LoggedOut? = null,
    val mapLoadingState: MapLoadingState? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PbCallback, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed callback has to come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PbCallback) return false
        // Unknown bytes count first, and each payload is then compared with its own equals; null
        // equals only null.
        if (unknownFields != other.unknownFields) return false
        if (fileUploadState != other.fileUploadState) return false
        if (fileUploadResult != other.fileUploadResult) return false
        if (downloadMapOffline != other.downloadMapOffline) return false
        if (syncCollectionUpdate != other.syncCollectionUpdate) return false
        if (identifyResult != other.identifyResult) return false
        if (loggedOut != other.loggedOut) return false
        if (mapLoadingState != other.mapLoadingState) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent payload adds 0 before the next multiplication by 37, so each payload keeps
            // its own position in the result.
            result = result * 37 + (fileUploadState?.hashCode() ?: 0)
            result = result * 37 + (fileUploadResult?.hashCode() ?: 0)
            result = result * 37 + (downloadMapOffline?.hashCode() ?: 0)
            result = result * 37 + (syncCollectionUpdate?.hashCode() ?: 0)
            result = result * 37 + (identifyResult?.hashCode() ?: 0)
            result = result * 37 + (loggedOut?.hashCode() ?: 0)
            result = result * 37 + (mapLoadingState?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null payloads are printed, so a callback with nothing set prints PbCallback{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (fileUploadState != null) result += """fileUploadState=${fileUploadState}"""
        if (fileUploadResult != null) result += """fileUploadResult=${fileUploadResult}"""
        if (downloadMapOffline != null) result += """downloadMapOffline=${downloadMapOffline}"""
        if (syncCollectionUpdate != null) result += """syncCollectionUpdate=${syncCollectionUpdate}"""
        if (identifyResult != null) result += """identifyResult=${identifyResult}"""
        if (loggedOut != null) result += """loggedOut=${loggedOut}"""
        if (mapLoadingState != null) result += """mapLoadingState=${mapLoadingState}"""
        return result.joinToString(prefix = "PbCallback{", separator = ", ", postfix = "}")
    }

    /**
     * Passing null for a payload clears it, because null is an ordinary value here and not a
     * signal to keep the current one.
     */
    fun copy(
        fileUploadState: FileUploadState? = this.fileUploadState,
        fileUploadResult: FileUploadResult? = this.fileUploadResult,
        downloadMapOffline: FileUpload? = this.downloadMapOffline,
        syncCollectionUpdate: SyncCollectionUpdate? = this.syncCollectionUpdate,
        identifyResult: IdentifyCallback? = this.identifyResult,
        loggedOut: LoggedOut? = this.loggedOut,
        mapLoadingState: MapLoadingState? = this.mapLoadingState,
        unknownFields: ByteString = this.unknownFields
    ): PbCallback = PbCallback(fileUploadState, fileUploadResult, downloadMapOffline, syncCollectionUpdate, identifyResult, loggedOut, mapLoadingState, unknownFields)

    /**
     * Java-style accessor returning the property of the same name; all seven accessors below
     * follow this pattern.
     */
    fun fileUploadState(): FileUploadState? = fileUploadState

    fun fileUploadResult(): FileUploadResult? = fileUploadResult

    fun downloadMapOffline(): FileUpload? = downloadMapOffline

    fun syncCollectionUpdate(): SyncCollectionUpdate? = syncCollectionUpdate

    fun identifyResult(): IdentifyCallback? = identifyResult

    fun loggedOut(): LoggedOut? = loggedOut

    fun mapLoadingState(): MapLoadingState? = mapLoadingState

    companion object : ProtoAdapter<PbCallback>(
        FieldEncoding.LENGTH_DELIMITED, PbCallback::class, "type.googleapis.com/mobile.PbCallback", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PbCallback> = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<PbCallback> get() = this

        override fun encodedSize(value: PbCallback): Int {
            var size = value.unknownFields.size
            // A payload costs a key byte, a length varint and the payload's own encodedSize. A
            // payload whose own size is 0 still costs 2 bytes, so it is sent.
            if (value.fileUploadState != null) size += FileUploadState.ADAPTER.encodedSizeWithTag(1, value.fileUploadState)
            if (value.fileUploadResult != null) size += FileUploadResult.ADAPTER.encodedSizeWithTag(2, value.fileUploadResult)
            if (value.downloadMapOffline != null) size += FileUpload.ADAPTER.encodedSizeWithTag(3, value.downloadMapOffline)
            if (value.syncCollectionUpdate != null) size += SyncCollectionUpdate.ADAPTER.encodedSizeWithTag(4, value.syncCollectionUpdate)
            if (value.identifyResult != null) size += IdentifyCallback.ADAPTER.encodedSizeWithTag(5, value.identifyResult)
            if (value.loggedOut != null) size += LoggedOut.ADAPTER.encodedSizeWithTag(6, value.loggedOut)
            if (value.mapLoadingState != null) size += MapLoadingState.ADAPTER.encodedSizeWithTag(7, value.mapLoadingState)
            return size
        }

        /**
         * Presence depends only on the null check, so a non-null payload is written even when all
         * its own fields are defaults, which lets the reader see it arrived.
         */
        override fun encode(writer: ProtoWriter, value: PbCallback) {
            if (value.fileUploadState != null) FileUploadState.ADAPTER.encodeWithTag(writer, 1, value.fileUploadState)
            if (value.fileUploadResult != null) FileUploadResult.ADAPTER.encodeWithTag(writer, 2, value.fileUploadResult)
            if (value.downloadMapOffline != null) FileUpload.ADAPTER.encodeWithTag(writer, 3, value.downloadMapOffline)
            if (value.syncCollectionUpdate != null) SyncCollectionUpdate.ADAPTER.encodeWithTag(writer, 4, value.syncCollectionUpdate)
            if (value.identifyResult != null) IdentifyCallback.ADAPTER.encodeWithTag(writer, 5, value.identifyResult)
            if (value.loggedOut != null) LoggedOut.ADAPTER.encodeWithTag(writer, 6, value.loggedOut)
            if (value.mapLoadingState != null) MapLoadingState.ADAPTER.encodeWithTag(writer, 7, value.mapLoadingState)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PbCallback) {
            // Unknown bytes go in first but end up last in the output, matching the forward
            // writer; the payloads follow from tag 7 down.
            writer.writeBytes(value.unknownFields)
            if (value.mapLoadingState != null) MapLoadingState.ADAPTER.encodeWithTag(writer, 7, value.mapLoadingState)
            if (value.loggedOut != null) LoggedOut.ADAPTER.encodeWithTag(writer, 6, value.loggedOut)
            if (value.identifyResult != null) IdentifyCallback.ADAPTER.encodeWithTag(writer, 5, value.identifyResult)
            if (value.syncCollectionUpdate != null) SyncCollectionUpdate.ADAPTER.encodeWithTag(writer, 4, value.syncCollectionUpdate)
            if (value.downloadMapOffline != null) FileUpload.ADAPTER.encodeWithTag(writer, 3, value.downloadMapOffline)
            if (value.fileUploadResult != null) FileUploadResult.ADAPTER.encodeWithTag(writer, 2, value.fileUploadResult)
            if (value.fileUploadState != null) FileUploadState.ADAPTER.encodeWithTag(writer, 1, value.fileUploadState)
        }

        /**
         * Every payload starts as null and stays null unless its tag appears in the input.
         */
        override fun decode(reader: ProtoReader): PbCallback {
            var fileUploadState: FileUploadState? = null
            var fileUploadResult: FileUploadResult? = null
            var downloadMapOffline: FileUpload? = null
            var syncCollectionUpdate: SyncCollectionUpdate? = null
            var identifyResult: IdentifyCallback? = null
            var loggedOut: LoggedOut? = null
            var mapLoadingState: MapLoadingState? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag repeats, the later payload replaces the earlier one without
                    // merging. decode does not check how many different payloads are set.
                    1 -> fileUploadState = FileUploadState.ADAPTER.decode(reader)
                    2 -> fileUploadResult = FileUploadResult.ADAPTER.decode(reader)
                    3 -> downloadMapOffline = FileUpload.ADAPTER.decode(reader)
                    4 -> syncCollectionUpdate = SyncCollectionUpdate.ADAPTER.decode(reader)
                    5 -> identifyResult = IdentifyCallback.ADAPTER.decode(reader)
                    6 -> loggedOut = LoggedOut.ADAPTER.decode(reader)
                    7 -> mapLoadingState = MapLoadingState.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The reader closes the message here and returns the bytes of any tags outside 1 to 7.
            return PbCallback(
                fileUploadState = fileUploadState,
                fileUploadResult = fileUploadResult,
                downloadMapOffline = downloadMapOffline,
                syncCollectionUpdate = syncCollectionUpdate,
                identifyResult = identifyResult,
                loggedOut = loggedOut,
                mapLoadingState = mapLoadingState,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PbCallback): PbCallback = value.copy(
            fileUploadState = value.fileUploadState?.let(FileUploadState.ADAPTER::redact),
    fileUploadResult = value.fileUploadResult?.let(FileUploadResult.ADAPTER::redact),
    downloadMapOffline = value.downloadMapOffline?.let(FileUpload.ADAPTER::redact),
    syncCollectionUpdate = value.syncCollectionUpdate?.let(SyncCollectionUpdate.ADAPTER::redact),
    identifyResult = value.identifyResult?.let(IdentifyCallback.ADAPTER::redact),
    loggedOut = value.loggedOut?.let(LoggedOut.ADAPTER::redact),
    mapLoadingState = value.mapLoadingState?.let(MapLoadingState.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        /**
         * Becomes the class's static serialVersionUID, used by Java serialisation.
         */
        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds one user record as an immutable proto3 message and converts it to and from bytes with
 * Wire, the companion object acting as the ProtoAdapter that sizes, writes, reads and redacts it.
 * Tags 1 to 8 map one to one to the constructor fields. Encoding skips every scalar left at its
 * default, so an empty string or LOGIN_IDENTIFIER_TYPE_UNKNOWN never reaches the wire, and
 * decoding restores those values by starting from the same defaults. Any other tag, and an enum
 * number LoginIdentifierKind does not know, is kept in unknownFields and written back after the
 * known fields. Nested teams are sized, written, read and redacted through TeamDto.ADAPTER.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The signed-in user, how it signed in, and the teams it may pick.
 */
class UserResponse(
    val userId: String = "",
    val userName: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val loginIdentifier: String = "",
    val loginIdentifierType: LoginIdentifierKind = LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN,
    val companyName: String = "",
    teams: List<TeamDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds what immutableCopyOf returns for the constructor argument. equals,
     * hashCode, toString, copy and the adapter all read this property, not the argument itself.
     */
    val teams: List<TeamDto> = immutableCopyOf("teams", teams)

    /**
     * No builder exists. To change a value, use copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields take part in equality, so two messages with the same known values but
     * different unread tags are not equal. teams compares element by element through the list's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (loginIdentifier != other.loginIdentifier) return false
        if (loginIdentifierType != other.loginIdentifierType) return false
        if (companyName != other.companyName) return false
        if (teams != other.teams) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed, so a message
     * whose hash really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field, over the same fields that equals checks. Keep the two in step when
     * adding a field.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + userId.hashCode()
            result = result * 37 + userName.hashCode()
            result = result * 37 + firstName.hashCode()
            result = result * 37 + lastName.hashCode()
            result = result * 37 + loginIdentifier.hashCode()
            result = result * 37 + loginIdentifierType.hashCode()
            result = result * 37 + companyName.hashCode()
            result = result * 37 + teams.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize and always print, even when empty. The enum prints as its
     * constant name. teams is left out when the list is empty, so an empty list prints nothing at
     * all.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """userId=${sanitize(userId)}"""
        result += """userName=${sanitize(userName)}"""
        result += """firstName=${sanitize(firstName)}"""
        result += """lastName=${sanitize(lastName)}"""
        result += """loginIdentifier=${sanitize(loginIdentifier)}"""
        result += """loginIdentifierType=${loginIdentifierType}"""
        result += """companyName=${sanitize(companyName)}"""
        if (teams.isNotEmpty()) result += """teams=${teams}"""
        return result.joinToString(prefix = "UserResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(userName = "x") changes one field and
     * keeps the rest, unknownFields included. The result is a new instance whose hash is not yet
     * cached.
     */
    fun copy(
        userId: String = this.userId,
        userName: String = this.userName,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        loginIdentifier: String = this.loginIdentifier,
        loginIdentifierType: LoginIdentifierKind = this.loginIdentifierType,
        companyName: String = this.companyName,
        teams: List<TeamDto> = this.teams,
        unknownFields: ByteString = this.unknownFields
    ): UserResponse = UserResponse(userId, userName, firstName, lastName, loginIdentifier, loginIdentifierType, companyName, teams, unknownFields)

    /**
     * Registered as a length-delimited proto3 type under its type URL and source file.
     * Length-delimited is the form in which it nests inside ValidateCodeResponse.
     */
    companion object : ProtoAdapter<UserResponse>(
        FieldEncoding.LENGTH_DELIMITED, UserResponse::class, "type.googleapis.com/mobile.UserResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<UserResponse> = this

        // This must count exactly the bytes encode writes, so each condition here mirrors one
        // there. For tags 1 to 15 the key is one byte, so a userId of "abc" adds 1 + 1 + 3 = 5
        // bytes. An empty teams list adds nothing, and each team adds its key, its length prefix
        // and its own encoded size.
        override fun encodedSize(value: UserResponse): Int {
            var size = value.unknownFields.size
            if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
            if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userName)
            if (value.firstName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.firstName)
            if (value.lastName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lastName)
            if (value.loginIdentifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.loginIdentifier)
            if (value.loginIdentifierType != LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN) size += LoginIdentifierKind.ADAPTER.encodedSizeWithTag(6, value.loginIdentifierType)
            if (value.companyName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.companyName)
            size += TeamDto.ADAPTER.asRepeated().encodedSizeWithTag(8, value.teams)
            return size
        }

        // Fields are written in ascending tag order, each under the same default check as
        // encodedSize. The unknown fields are appended last, byte for byte as they were read.
        override fun encode(writer: ProtoWriter, value: UserResponse) {
            if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
            if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userName)
            if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
            if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
            if (value.loginIdentifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.loginIdentifier)
            if (value.loginIdentifierType != LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN) LoginIdentifierKind.ADAPTER.encodeWithTag(writer, 6, value.loginIdentifierType)
            if (value.companyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.companyName)
            TeamDto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.teams)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: UserResponse) {
            // The unknown bytes go in first here so that, read from the front, they still come
            // after every known field, as in the forward encoder.
            writer.writeBytes(value.unknownFields)
            TeamDto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.teams)
            if (value.companyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.companyName)
            if (value.loginIdentifierType != LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN) LoginIdentifierKind.ADAPTER.encodeWithTag(writer, 6, value.loginIdentifierType)
            if (value.loginIdentifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.loginIdentifier)
            if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
            if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
            if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userName)
            if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
        }

        // Every field starts at its proto3 default and is overwritten as tags arrive, so a field
        // absent from the input keeps its default. If a scalar tag repeats, the last value wins.
        // Each tag 8 entry appends one more team, in the order read.
        override fun decode(reader: ProtoReader): UserResponse {
            var userId: String = ""
            var userName: String = ""
            var firstName: String = ""
            var lastName: String = ""
            var loginIdentifier: String = ""
            var loginIdentifierType: LoginIdentifierKind = LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN
            var companyName: String = ""
            val teams = mutableListOf<TeamDto>()
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> userId = ProtoAdapter.STRING.decode(reader)
                    2 -> userName = ProtoAdapter.STRING.decode(reader)
                    3 -> firstName = ProtoAdapter.STRING.decode(reader)
                    4 -> lastName = ProtoAdapter.STRING.decode(reader)
                    5 -> loginIdentifier = ProtoAdapter.STRING.decode(reader)
                    // An enum number missing from LoginIdentifierKind is not an error. The raw
                    // number is kept as a varint unknown field under tag 6, and
                    // loginIdentifierType keeps what it held before, the UNKNOWN default unless an
                    // earlier tag 6 set it.
                    6 -> try {
                        loginIdentifierType = LoginIdentifierKind.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    7 -> companyName = ProtoAdapter.STRING.decode(reader)
                    8 -> teams.add(TeamDto.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields is called with the token from beginMessage, only after
            // the loop. Its result therefore holds every skipped tag and unrecognised enum value.
            return UserResponse(
                userId = userId,
                userName = userName,
                firstName = firstName,
                lastName = lastName,
                loginIdentifier = loginIdentifier,
                loginIdentifierType = loginIdentifierType,
                companyName = companyName,
                teams = teams,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: UserResponse): UserResponse = value.copy(
            teams = value.teams.redactElements(TeamDto.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}

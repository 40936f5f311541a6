package no.callelor.common.model.field

/** What a form field holds; it decides the keyboard, the placeholder and the validation rule. */
enum class FieldType {
    OrgNo,
    Email,
    Address,
    PostalCode,
    PostalCity,
    Password,
    FirstName,
    LastName,
    Name,
    Message,
    SSID,
    Mobile,
    MunicipalityNum,
    FarmNum,
    PropertyNum,
    BoxAlias,
    MachineName,
}

/** The validation result of a field: no error, or the message to show. */
sealed interface FieldError

data object FieldErrorNone : FieldError

data class FieldErrorMessage(val message: String) : FieldError {
    fun message(): String = message
}

/**
 * One field of a form: its type, the entered value, whether it must be filled, and the result of
 * the last validation, and a warning shown below it. [placeholder] and [hint] override the type's own placeholder text.
 * The functions of the same names are the accessors the form views call.
 */
data class FormField(
    val type: FieldType,
    val value: String = "",
    val required: Boolean = true,
    val error: FieldError = FieldErrorNone,
    val placeholder: String? = null,
    val hint: String? = null,
    val disabled: Boolean = false,
    val warning: String? = null,
) {
    fun type(): FieldType = type
    fun error(): FieldError = error
    fun optional(): Boolean = !required
    fun placeholder(): String? = placeholder
    fun hint(): String? = hint
    fun disabled(): Boolean = disabled
    fun warning(): String? = warning
}

/** Checks form fields and sets each field's error. */
interface FieldValidator {
    suspend fun validateAll(fields: List<FormField>): List<FormField>
}

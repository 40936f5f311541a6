package no.callelor.ui.field

import app.resources.ErrorKeys
import java.util.regex.Pattern
import no.callelor.common.model.language.MessageSource
import no.callelor.common.model.field.FieldErrorMessage
import no.callelor.common.model.field.FieldErrorNone
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FieldValidator
import no.callelor.common.model.field.FormField

/** Client-side validation of form fields.
 *  Each field type has one rule; a failing rule sets a FieldErrorMessage
 *  resolved through [MessageSource], a passing one sets FieldErrorNone.
 *
 *  `FirstName`, `LastName`, `Name`, `BoxAlias` and `MachineName` share the
 *  same non-blank rule and the `RequiredName` message.
 *
 *  `FarmNum` and `PropertyNum` share the same digit rule. */
class FormFieldValidator(private val resolver: MessageSource) : FieldValidator {

    /** Validates every field in [fields], returning a new list with each
     *  [FormField.error] set to FieldErrorNone or FieldErrorMessage (resolved
     *  via MessageSource). */
    public override suspend fun validateAll(fields: List<FormField>): List<FormField> =
        fields.map { validate(it) }

    /** Returns a copy of [field] with [FormField.error] set; value/type/required
     *  are unchanged. If [FormField.required] is set and the value is empty,
     *  the error is cleared without running the type's rule. */
    public suspend fun validate(field: FormField): FormField {
        // A required field with an empty value returns FieldErrorNone, and its type rule never
        // runs. An optional empty field still goes through its rule, so an empty OrgNo or
        // PostalCode fails there.
        if (field.required && field.value.isEmpty()) {
            return field.copy(error = FieldErrorNone)
        }
        // This `when` has no else branch, so it must stay exhaustive. A new FieldType will not
        // compile until it gets a branch here.
        return when (field.type) {
            FieldType.OrgNo -> validateOrgNo(field)
            FieldType.Email -> validateEmail(field)
            FieldType.Address -> validateAddress(field)
            FieldType.PostalCode -> validatePostalCode(field)
            FieldType.PostalCity -> validatePostalCity(field)
            FieldType.Password -> validatePassword(field)
            // The name-like types accept any non-blank value, with no length or character limit.
            FieldType.FirstName, FieldType.LastName, FieldType.Name -> validateName(field)
            FieldType.Message -> validateMessage(field)
            FieldType.SSID -> validateSsid(field)
            FieldType.Mobile -> validateMobile(field)
            FieldType.MunicipalityNum -> validateMunicipalityNum(field)
            FieldType.FarmNum, FieldType.PropertyNum -> validateDigits(field)
            // BoxAlias and MachineName deliberately share the name rule and its RequiredName
            // message.
            FieldType.BoxAlias, FieldType.MachineName -> validateName(field)
        }
    }

    // Organisation number: exactly 9 digits.
    private suspend fun validateOrgNo(field: FormField): FormField =
        if (Pattern.compile("\\d{9}").matcher(field.value).matches()) {
            field.copy(error = FieldErrorNone)
        } else {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.InvalidOrgNo)))
        }

    // Email must match the shared email pattern.
    private suspend fun validateEmail(field: FormField): FormField =
        if (FieldPatterns.emailPattern.matcher(field.value).matches()) {
            field.copy(error = FieldErrorNone)
        } else {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.InvalidEmail)))
        }

    /**
     * isBlank treats whitespace-only input such as "   " as missing, so it fails like "".
     */
    private suspend fun validateAddress(field: FormField): FormField =
        if (field.value.isBlank()) {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredAddress)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    // Postal code: exactly 4 digits.
    private suspend fun validatePostalCode(field: FormField): FormField =
        if (Pattern.compile("\\d{4}").matcher(field.value).matches()) {
            // matches() needs the whole value to match, so "12345", "123" and " 1234" all fail.
            // Java's \d only accepts ASCII 0-9 here, because no Unicode flag is set.
            field.copy(error = FieldErrorNone)
        } else {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.InvalidPostalNum)))
        }

    private suspend fun validatePostalCity(field: FormField): FormField =
        if (field.value.isBlank()) {
            // PostalCity reuses the RequiredAddress message instead of a key of its own.
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredAddress)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    // Password only has to be non-blank.
    private suspend fun validatePassword(field: FormField): FormField =
        if (field.value.isBlank()) {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredPassword)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    private suspend fun validateName(field: FormField): FormField =
        if (field.value.isBlank()) {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredName)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    private suspend fun validateMessage(field: FormField): FormField =
        if (field.value.isBlank()) {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredMessage)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    /**
     * Any non-blank SSID passes; no length or character limit is checked.
     */
    private suspend fun validateSsid(field: FormField): FormField =
        if (field.value.isBlank()) {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.RequiredSSID)))
        } else {
            field.copy(error = FieldErrorNone)
        }

    // Mobile number must match the shared phone pattern.
    private suspend fun validateMobile(field: FormField): FormField =
        if (FieldPatterns.phonePattern.matcher(field.value).matches()) {
            // Whether formatting like spaces or a "+" prefix is accepted depends entirely on
            // FieldPatterns.phonePattern.
            field.copy(error = FieldErrorNone)
        } else {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.WrongMobileNum)))
        }

    // Municipality number: exactly 4 digits.
    private suspend fun validateMunicipalityNum(field: FormField): FormField =
        if (Pattern.compile("\\d{4}").matcher(field.value).matches()) {
            field.copy(error = FieldErrorNone)
        } else {
            // The digit rule is the same as for PostalCode, but this branch resolves a different
            // error key.
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.InvalidVetNum)))
        }

    // FarmNum/PropertyNum: the value must parse as an Int.
    private suspend fun validateDigits(field: FormField): FormField =
        if (field.value.toIntOrNull() != null) {
            field.copy(error = FieldErrorNone)
        } else {
            field.copy(error = FieldErrorMessage(resolver.resolve(ErrorKeys.InvalidCrotal)))
        }
}

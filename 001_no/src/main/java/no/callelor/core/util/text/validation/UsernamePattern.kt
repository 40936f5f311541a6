package no.callelor.core.util.text.validation

import java.util.regex.Pattern
import no.callelor.ui.field.FieldPatterns

/**
 * The user names a SkogData login accepts: an e-mail address (the field asks for e-mail or user
 * name and rejects others with the invalid e-mail text), checked with the forms' e-mail pattern.
 */
object UsernamePattern {
    fun pattern(): Pattern = FieldPatterns.emailPattern
}

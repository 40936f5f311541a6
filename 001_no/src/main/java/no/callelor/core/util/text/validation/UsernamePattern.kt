package no.callelor.core.util.text.validation

import java.util.regex.Pattern
import no.callelor.ui.field.FieldPatterns

/**
 * The user names a SkogData login accepts, as its field asks ("E-mail/ID"): an e-mail address
 * (the forms' e-mail pattern) or a user ID of letters, digits, dots, dashes and underscores;
 * others get the invalid e-mail text.
 */
object UsernamePattern {
    private val pattern: Pattern = Pattern.compile("(?:${FieldPatterns.emailPattern.pattern()})|[\\w.-]+")

    fun pattern(): Pattern = pattern
}

/*
 * Holds two compiled regex patterns, one matching phone-number text and one matching email
 * addresses.
 */
package no.callelor.ui.field

import java.util.regex.Pattern

object FieldPatterns {

    val phonePattern: Pattern = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")
    val emailPattern = Pattern.compile("[a-zA-Z0-9\\p{L}\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9\\p{L}][a-zA-Z0-9\\p{L}\\-]{0,64}(\\.[a-zA-Z0-9\\p{L}][a-zA-Z0-9\\p{L}\\-]{0,25})+")

}

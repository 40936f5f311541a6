/*
 * Lowercases a whole string and capitalizes the first letter of each space-separated word, or
 * uppercases a few fixed two- and three-letter tokens. Running the second after the first turns
 * "ACME SB" into "Acme Sb" and then "Acme SB".
 */
package no.callelor.border

import java.util.Locale

fun String.toTitleCase(): String =
    this.lowercase(Locale.ROOT).split(" ").joinToString(" ") {
        titleCaseWord(it)
    }


fun String.upperCaseAbbreviations(): String =
    split(" ").joinToString(" ") {
        upperCaseAbbreviation(it)
    }

private fun titleCaseWord(word: String): CharSequence {
    val lowercase = word.lowercase(Locale.ROOT)
    return if (lowercase.isEmpty()) lowercase
    else "${lowercase[0].titlecase()}${lowercase.substring(1)}"
}

private fun upperCaseAbbreviation(abbreviation: String): CharSequence {
    if (abbreviation.length == 2) {
        // Only exact title-case tokens match, so "Sb" becomes "SB" while "sb" is left as is.
        return abbreviation.replace("Sb", "SB").replace("Sa", "SA").replace("As", "AS").replace("At", "AT").replace("Mm", "MM")
    } else if (abbreviation.length == 3) {
        return abbreviation.replace("Ans", "ANS")
    }
    return abbreviation
}

package no.callelor.shared.util.text.names

/**
 * Tidies organisation names as the registers send them ("SKOG  OG TRE AS" becomes
 * "Skog og Tre AS"): words are capitalized, small joining words are lower case, and company-form
 * abbreviations stay upper case.
 */
object NameFormatter {
    private val companyForms = setOf("AS", "ASA", "SA", "BA", "ANS", "DA", "ENK", "NUF", "KS", "SE", "AB")
    private val joiningWords = setOf("og", "i", "på", "av", "for", "til", "ved")

    /** The words of a name, without the extra blanks. */
    fun parse(name: String): List<String> = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

    fun format(words: List<String>): String = words.mapIndexed { index, word ->
        val upper = word.uppercase()
        val lower = word.lowercase()
        when {
            upper in companyForms -> upper
            index > 0 && lower in joiningWords -> lower
            else -> lower.split('-').joinToString("-") { part -> part.replaceFirstChar { it.uppercase() } }
        }
    }.joinToString(" ")
}

package no.callelor.common

import java.text.Normalizer

/**
 * Normalizes names that come from file systems and servers, so the same text compares equal:
 * composed Unicode form (a decomposed "ø" or "å" becomes one character) and no surrounding blanks.
 */
object TextNormalizer {
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC).trim()
}

/** The text as [TextNormalizer] normalizes it. */
fun String.normalize(): String = TextNormalizer.normalize(this)

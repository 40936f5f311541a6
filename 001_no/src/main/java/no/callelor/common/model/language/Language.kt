package no.callelor.common.model.language

import java.util.Locale
import org.jetbrains.compose.resources.StringResource

/** The languages the app is offered in. [fileValue] is how the choice is stored. */
enum class Language(val fileValue: String, val displayName: String) {
    Norwegian("nb", "Norsk"),
    English("en", "English");

    fun toLocale(): Locale = when (this) {
        Norwegian -> Locale("nb", "NO")
        English -> Locale.ENGLISH
    }
}

typealias ResultSource = Language

/** Looks up the text of a string resource in the current language. */
interface MessageSource {
    suspend fun getStringResource(key: StringResource): String

    suspend fun resolve(key: StringResource): String = getStringResource(key)
}

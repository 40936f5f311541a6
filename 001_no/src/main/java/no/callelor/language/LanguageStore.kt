/*
 * Keeps the user's language choice in a language.store file inside the given directory and mirrors
 * it in a nullable state flow, beside a second flow holding the platform language. The constructor
 * reads the file once. Writes and deletes later run on the IO dispatcher and then update the
 * matching flow. A missing file means no choice, so the stored flow is null until storeLanguage
 * writes one.
 */
package no.callelor.language

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.common.model.language.Language

class LanguageStore(absolutePath: String, getPlatformLanguage: () -> Language) {
    /**
     * Kept so the platform language can be read again after construction, as clearLanguage and
     * LanguageRepository do.
     */
    val platformLanguageProvider = getPlatformLanguage
    private val filePath = absolutePath + File.separator + "language.store"
    private val tag = "LanguageStore"
    private val storedLanguage: MutableStateFlow<Language?>
    private val platformLanguage: MutableStateFlow<Language>
    val storedLanguageFlow: StateFlow<Language?> get() = storedLanguage
    val platformLanguageFlow: StateFlow<Language> get() = platformLanguage

    /** The stored choice under the name the language picker reads; null while none is stored. */
    val language: StateFlow<Language?> get() = storedLanguageFlow

    init {
        val file = File(filePath)
        // Anything other than the Norwegian file value is read as English
        val initial = if (file.exists()) {
            // Compared exactly, so any extra whitespace or a trailing newline in the file yields
            // English.
            val fileValue = file.readText()
            Logger.info(tag, "Stored language: $fileValue")
            if (fileValue == Language.Norwegian.fileValue) Language.Norwegian else Language.English
        } else {
            Logger.info(tag, "No stored language")
            null
        }

        storedLanguage = MutableStateFlow(initial)
        val platformInitial = getPlatformLanguage()
        platformLanguage = MutableStateFlow(platformInitial)
    }

    /**
     * Checks the disk rather than the flow and is true exactly when the file is absent.
     */
    suspend fun isLanguageUnset(): Boolean {
        return !File(filePath).exists()
    }

    suspend fun storeLanguage(language: Language) {
        withContext(Dispatchers.IO) {
            Logger.info(tag, "Store language: $language")
            val file = File(filePath)
            if (file.exists()) file.createNewFile()
            // writeText creates the file if it is missing and replaces any earlier contents.
            file.writeText(language.fileValue)
            // The flow changes only after the write returns, so a failed write throws and leaves
            // the old value.
            storedLanguage.value = language
        }
    }

    suspend fun setLanguage(language: Language) = storeLanguage(language)

    suspend fun clearLanguage() {
        withContext(Dispatchers.IO) {
            Logger.warn("Language", "Clear language not implemented for dekstop")
            // delete returns false when there is no file, and that result is ignored.
            File(filePath).delete()
            storedLanguage.value = null
            // Re-reading the platform language lets an OS change show up. StateFlow drops the emit
            // if the value is unchanged.
            platformLanguage.emit(platformLanguageProvider())
        }
    }
}

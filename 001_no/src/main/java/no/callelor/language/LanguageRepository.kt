/*
 * Works out the app's language from the stored choice and the platform language, and loads string
 * resources. languageState combines the store's two flows, with a stored value taking precedence,
 * and sets the JVM default Locale on every emission. The language and locale getters read
 * languageState's current value. Setting or clearing a language goes through the store, whose
 * flows then feed back into languageState.
 */
package no.callelor.language

import java.util.Locale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import no.callelor.common.Logger
import no.callelor.common.model.language.Language
import no.callelor.common.model.language.MessageSource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

class LanguageRepository(private val store: LanguageStore) : MessageSource {
    private val tag = "Resource"
    /**
     * Must stay above languageState, which reads this property while the object is being built.
     */
    val storedLanguageFlow = store.storedLanguageFlow
    private val platformLanguageFlow = store.platformLanguageFlow
    val language: Language
        get() = languageState.value
    val locale: Locale
        get() = language.toLocale()

    /**
     * Blocks the calling thread until the suspend lookup finishes and gives the same placeholder
     * on failure.
     */
    fun getStringResourceBlocking(key: StringResource): String = runBlocking {
        return@runBlocking getStringResource(key)
    }

    /**
     * Any exception is logged, and a placeholder naming the key is returned, so callers get
     * visible text rather than a crash.
     */
    override suspend fun getStringResource(key: StringResource): String {
        return try {
            getString(key)
        } catch (ex: Exception) {
            Logger.error(tag, "Failed to load string resource: ${ex.message}")
            "[Missing: ${key.key}]"
        }
    }

    // A stored choice wins over the platform language
    @OptIn(DelicateCoroutinesApi::class)
    val languageState: StateFlow<Language> = storedLanguageFlow
        .combine(platformLanguageFlow) { stored, platform ->
            stored ?: platform
        }.onEach { language -> Locale.setDefault(language.toLocale()) }
        .stateIn(GlobalScope, SharingStarted.Eagerly, store.storedLanguageFlow.value ?: store.platformLanguageProvider())

    suspend fun setLanguage(language: Language) {
        Logger.info(tag, "Set language ${language.displayName}")
        store.storeLanguage(language)
    }

    suspend fun setDefaultLanguage() {
        Logger.info(tag, "Set language default")
        store.clearLanguage()
    }

    /**
     * Acts only when no choice is stored and the current language differs from the platform's.
     * Clearing then re-emits the fresh platform language into the store's flow.
     */
    suspend fun updateLanguageIfChanged() {
        Logger.info(tag, "Check OS language update")
        val platformLanguage = store.platformLanguageProvider()
        if (store.isLanguageUnset() && language != platformLanguage) {
            setDefaultLanguage()
        }
    }
}

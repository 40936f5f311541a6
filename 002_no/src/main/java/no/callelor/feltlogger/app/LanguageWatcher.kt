package no.callelor.feltlogger.app

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import no.callelor.common.Logger

/**
 * Tells the native side the language the app shows (the default locale, which the string lookup
 * sets to the user's choice) each time the native side has been started or a language is picked, so its messages come in
 * the same language.
 */
internal class LanguageWatcher(private val controller: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Again at each language picked (the languages' state sets the default locale first).
        combine(controller.initState.initFlow, controller.languages.languageState) { ready, _ -> ready }.collectLatest { ready ->
            if (ready) {
                val language = Locale.getDefault().language
                Logger.info(controller.tag, "Language for the native side: $language")
                controller.network.setLanguage(language)
            }
        }
    }
}

/*
 * Holds the language picker's state. It exposes the store's current language as a flow, together
 * with every ResultSource value behind a leading null. A pick is stored or cleared inside a
 * launched coroutine, and then the session is reset.
 */
package no.callelor.feltlogger.features.language

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import no.callelor.language.LanguageStore as DataSource
import no.callelor.common.model.language.ResultSource
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class PickLanguageViewModel(
    private val repository: DataSource,
    private val settings: AuthSession
) : ScopedScreenModel() {
    val languageFlow: StateFlow<ResultSource?> = repository.language

    // The leading null entry stands for "no chosen language"; picking it clears the stored one
    val languages: List<ResultSource?> = ResultSource
        .values()
        .toMutableList<ResultSource?>()
        .also { list -> list.add(0, null) }

    internal inline fun setLanguage(language: ResultSource?) {
        // The work runs in the screen model's scope, so this call returns before the language is
        // stored.
        scope.launch {
            if (language == null) {
                repository.clearLanguage()
            } else {
                repository.setLanguage(language)
            }

            // This runs only after the store call has finished, since both steps run in order
            // within the same coroutine, whichever branch was taken.
            settings.reset()
        }
    }
}

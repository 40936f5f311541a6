package no.callelor.shared.data.preferences

import no.callelor.common.Logger
import no.callelor.common.model.language.Language
import no.callelor.common.model.source.DataSource
import java.util.Locale
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

/**
 * What the string lookup needs from the settings: the log directory and the language the user
 * chose. [preferences] is read on every lookup, so a language change is seen at once.
 */
class PreferencesAdapter(
    val logDirectory: String,
    val preferences: () -> Language?,
)

/**
 * Looks the strings up in the chosen language, or in the system language when none is chosen.
 * Compose resources read the language from the default locale, so a chosen language is made the
 * default locale before the lookup (as LanguageRepository does when the choice changes).
 * A missing string shows its key rather than failing the caller.
 */
class PreferencesDataSource(private val adapter: PreferencesAdapter) : DataSource {
    override suspend fun load() { adapter.preferences()?.toLocale()?.let { Locale.setDefault(it) } }

    override suspend fun getString(resource: StringResource, vararg formatArgs: Any): String {
        adapter.preferences()?.toLocale()?.let { locale ->
            if (Locale.getDefault() != locale) Locale.setDefault(locale)
        }
        return try {
            org.jetbrains.compose.resources.getString(resource, *formatArgs)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // The screen that asked went away: the lookup is cancelled, not failed.
            throw e
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to load string resource ${resource.key}", e)
            "[Missing: ${resource.key}]"
        }
    }

    private companion object {
        const val TAG = "PreferencesDataSource"
    }
}

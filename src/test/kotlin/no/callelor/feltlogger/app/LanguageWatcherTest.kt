/*
 * Checks that a language picked while the app runs reaches the native side's store file. The test
 * waits until the store file names en, picks Norwegian, then waits until it names nb. Each wait
 * polls every 100 ms for up to 30 s.
 */
package no.callelor.feltlogger.app

import java.util.Locale
import kotlin.test.Test
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.language.Language
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.language.PickLanguageViewModel
import org.kodein.di.instance

/** A language picked while the program runs is told to the native side at once, not only at the next start. */
class LanguageWatcherTest {

    @Test
    fun pickingNorskTellsTheNativeSide() = runBlocking {
        // The default locale is saved here and put back after the container closes.
        val locale = Locale.getDefault()
        AppContainerRig("languagewatcher").use { app ->
            app.di.instance<MainViewModel>()
            suspend fun told(code: String) = withTimeout(30_000) {
                while (app.rig.folder.walk().firstOrNull { it.name == "feltlogg-store.json" }?.readText()
                        ?.contains("\"language\": \"$code\"") != true) delay(100)
            }
            told("en")
            app.di.instance<PickLanguageViewModel>().setLanguage(Language.Norwegian)
            told("nb")
        }
        Locale.setDefault(locale)
    }
}

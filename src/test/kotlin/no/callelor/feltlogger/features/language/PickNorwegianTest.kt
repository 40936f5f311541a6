/*
 * Checks that setting Norwegian through PickLanguageViewModel requests a back navigation that
 * closes the pick, and switches the strings returned by the container's DataSource.
 */
package no.callelor.feltlogger.features.language

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.language.Language
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.navigation.backRequests
import org.kodein.di.instance
import resources.Res
import resources.settings

/** Picking Norsk in the language pick, as the program's container builds it, gives the Norwegian texts. */
class PickNorwegianTest {

    @Test
    fun pickingNorskGivesTheNorwegianTexts() = runBlocking {
        // The default locale is saved here and restored after the rig closes, so a locale left by
        // the pick does not reach later tests in the same JVM.
        val locale = Locale.getDefault()
        AppContainerRig("picklanguage").use { app ->
            val back = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().backRequests.first() }
            app.di.instance<PickLanguageViewModel>().setLanguage(Language.Norwegian)
            // Gives the language change time to apply before the string is read.
            delay(500)
            // The pick closes its sheet.
            withTimeout(10_000) { back.await() }
            assertEquals("Innstillinger", app.di.instance<DataSource>().getString(Res.string.settings))
        }
        Locale.setDefault(locale)
    }
}

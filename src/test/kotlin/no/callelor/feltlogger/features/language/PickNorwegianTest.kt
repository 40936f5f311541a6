package no.callelor.feltlogger.features.language

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.language.Language
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.AppContainerRig
import org.kodein.di.instance
import resources.Res
import resources.settings

/** Picking Norsk in the language pick, as the program's container builds it, gives the Norwegian texts. */
class PickNorwegianTest {

    @Test
    fun pickingNorskGivesTheNorwegianTexts() = runBlocking {
        val locale = Locale.getDefault()
        AppContainerRig("picklanguage").use { app ->
            app.di.instance<PickLanguageViewModel>().setLanguage(Language.Norwegian)
            delay(500)
            assertEquals("Innstillinger", app.di.instance<DataSource>().getString(Res.string.settings))
        }
        Locale.setDefault(locale)
    }
}

package no.callelor.feltlogger.app

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import org.kodein.di.instance

/** The main view model's update check against the app config in the native stand-in's seed (kill below 0.9.0, warn below 2.4.0). */
class UpdateCheckLambdaTest {

    @Test
    fun theKillVersionItselfIsWarnedNotForced() = runBlocking {
        AppContainerRig("updatecheck").use { app ->
            val model = app.di.instance<MainViewModel>()
            System.setProperty("app.version", "0.9.0")
            try {
                assertEquals(UpdateStatus.UpdateWarning, model.status.awaitFirst { it != UpdateStatus.NoUpdate })
            } finally {
                System.clearProperty("app.version")
            }
        }
    }
}

package no.callelor.feltlogger.di

import kotlin.test.Test
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.resources.AppResources
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.main.MainAppViewModel
import no.callelor.library.logging.LogDataSource
import io.github.aakira.napier.Napier
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * What Main.kt asks the start's container for (the main view model, the toasts, the texts and the log database),
 * from the app module itself, with the native stand-in under it.
 */
class StartBindingsTest {

    @Test
    fun startResolvesWhatTheMainWindowAsksFor() {
        val rig = NativeTestRig("start")
        val oldHome = System.getProperty("user.home")
        // The app's folders (databases, DataStores, the native side's folder) go to the rig's folder.
        System.setProperty("user.home", rig.folder.path)
        val di = DI { import(getAppModule()) }.direct
        try {
            di.instance<MainAppViewModel>()
            di.instance<ToastService>()
            di.instance<AppResources>()
            di.instance<LogDataSource>()
            di.instance<no.callelor.feltlogger.features.job.status.JobStatusRepository>()
            di.instance<no.callelor.feltlogger.features.job.cache.JobOverviewViewModel>()
            di.instance<no.callelor.feltlogger.features.job.sync.JobListScreenModel>()
        } finally {
            // What the main view model started runs in the app scope: it ends before the folder goes.
            runBlocking { di.instance<AppScope>().scope.coroutineContext.job.cancelAndJoin() }
            // The module's Logger added its log.db forwarder to Napier: it goes with the folder.
            Napier.takeLogarithm()
            // A line already on its way to log.db (the GNSS receiver logs its start from GlobalScope)
            // is written before the folder goes.
            Thread.sleep(300)
            System.setProperty("user.home", oldHome)
            rig.close()
        }
    }
}

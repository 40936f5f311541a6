package no.callelor.feltlogger.di

import kotlin.test.Test
import no.callelor.common.model.resources.AppResources
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.main.MainAppViewModel
import no.callelor.library.logging.LogDataSource
import org.kodein.di.instance

/**
 * What Main.kt asks the start's container for (the main view model, the toasts, the texts and the log database),
 * from the app module itself, with the native stand-in under it.
 */
class StartBindingsTest {

    @Test
    fun startResolvesWhatTheMainWindowAsksFor() {
        AppContainerRig("start").use { app ->
            val di = app.di
            di.instance<MainAppViewModel>()
            di.instance<ToastService>()
            di.instance<AppResources>()
            di.instance<LogDataSource>()
            di.instance<no.callelor.feltlogger.features.job.status.JobStatusRepository>()
            di.instance<no.callelor.feltlogger.features.job.cache.JobOverviewViewModel>()
            di.instance<no.callelor.feltlogger.features.job.sync.JobListScreenModel>()
        }
    }
}

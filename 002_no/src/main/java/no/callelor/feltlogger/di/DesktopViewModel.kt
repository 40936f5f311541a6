package no.callelor.feltlogger.di

import no.callelor.feltlogger.app.LocalizedMessages
import no.callelor.feltlogger.app.MainViewModel
import no.callelor.feltlogger.features.job.attachment.JobAttachmentsViewModel
import no.callelor.feltlogger.features.settings.machine.MachineSerialGNSSSettingArguments
import no.callelor.feltlogger.features.settings.machine.MachineSettingsViewModel
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Kodein module with desktop view model bindings. It is included in the container, and every
 * instance() call is resolved there by its inferred type.
 */
val desktopViewModel = DI.Module("desktop_view_model") {
    // One MainViewModel is shared by every retrieval, so all screens that resolve it see the same
    // state.
    bindSingleton {
        // The arguments are positional. Each instance() is resolved by its parameter type, so
        // reordering constructor parameters of the same type swaps dependencies silently.
        MainViewModel(
            LocalizedMessages(instance()),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // A provider builds a new JobAttachmentsViewModel on each retrieval, so no state carries over
    // between uses.
    bindProvider { JobAttachmentsViewModel(instance()) }

    // The arguments are only used to select the binding; the view model does not receive them.
    bindFactory { _: MachineSerialGNSSSettingArguments -> MachineSettingsViewModel(instance()) }
}

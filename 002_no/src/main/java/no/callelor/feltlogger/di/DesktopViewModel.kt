package no.callelor.feltlogger.di

import no.callelor.common.model.clienttype.ClientTypeSource
import no.callelor.feltlogger.app.LocalizedMessages
import no.callelor.feltlogger.app.MainViewModel
import no.callelor.feltlogger.controlfile.OrderRepository
import no.callelor.feltlogger.features.job.attachment.JobAttachmentsViewModel
import no.callelor.feltlogger.features.job.login.LoginViewModel
import no.callelor.feltlogger.features.job.login.SkogDataLoginArguments
import no.callelor.feltlogger.features.job.login.SkogDataLoginRepository
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModelLoader
import no.callelor.feltlogger.features.job.model.JobOverviewLoader
import no.callelor.feltlogger.features.job.pickclient.FeltLoggLoginClientTypeSource
import no.callelor.feltlogger.features.job.pickclient.PickClientArguments
import no.callelor.feltlogger.features.job.pickclient.PickClientRepository
import no.callelor.feltlogger.features.job.pickclient.PickClientViewModel
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientUiMapper
import no.callelor.feltlogger.features.job.status.JobStatusRepository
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

    // What the job list's repository reads: the job texts, the job states and the control files.
    bindSingleton { JobOverviewLoader(instance(), instance()) }
    bindSingleton { JobStatusRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { OrderRepository(instance(), instance(), instance()) }

    // The SkogData login screen: its texts, its repository and a screen model per arguments.
    bindSingleton { LoginUiModelLoader(instance(), instance()) }
    bindSingleton { SkogDataLoginRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: SkogDataLoginArguments -> LoginViewModel(instance(), instance(), arguments) }
    // The client picker's rows.
    bindSingleton { PickClientUiMapper(instance(), instance()) }
    // The client picker: whether a FeltLogg user is logged in, its repository and a screen model per
    // arguments.
    bindSingleton<ClientTypeSource> { FeltLoggLoginClientTypeSource(instance()) }
    bindSingleton { PickClientRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: PickClientArguments -> PickClientViewModel(instance(), arguments) }
}

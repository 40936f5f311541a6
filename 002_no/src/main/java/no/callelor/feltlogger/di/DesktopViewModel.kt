package no.callelor.feltlogger.di

import no.callelor.common.model.clienttype.ClientTypeSource
import no.callelor.feltlogger.app.LocalizedMessages
import no.callelor.feltlogger.app.MainViewModel
import no.callelor.badge.StatusColorMapper
import no.callelor.core.app.ui.notion.NotionMapper
import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.feltlogger.controlfile.OrderRepository
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.login.SkogDataLoginEditor
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SkogDataRepository
import no.callelor.feltlogger.features.adminsetting.edit.login.EditViewModel as EditSkogDataLoginViewModel
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.features.job.action2.JobVolumeLoader
import no.callelor.feltlogger.features.job.keyfigures.KeyFiguresRepository
import no.callelor.feltlogger.features.job.keyfigures.KeyFiguresViewModel
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresLoader
import no.callelor.feltlogger.features.job.keyfiguresdetail.KeyFiguresDetailViewModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailRepository
import no.callelor.feltlogger.features.job.attachment.JobAttachmentsViewModel
import no.callelor.feltlogger.features.job.login.LoginViewModel
import no.callelor.feltlogger.features.job.report.ReportViewModel
import no.callelor.feltlogger.features.job.report.ShowVolumeRepository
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
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupMapper
import no.callelor.feltlogger.features.settings.machine.MachineSettingsViewModel
import no.callelor.common.model.profile.ActiveProfileProvider
import no.callelor.feltlogger.datasources.profile.ProfileStore
import no.callelor.language.LanguageRepository
import no.callelor.feltlogger.datasources.gateway.OrgSettingsService
import no.callelor.feltlogger.datasources.orgsettings.DataProcessorAgreementDataSource
import no.callelor.feltlogger.datasources.tracking.TrackingStore
import no.callelor.feltlogger.features.settings.settings.DeviceActions
import no.callelor.feltlogger.features.settings.settings.JobSummary
import no.callelor.feltlogger.features.settings.settings.SettingsIntentHandler
import no.callelor.library.feature.common.cache.CommonFeatureCache
import no.callelor.library.feature.common.service.AlarmPlayer
import no.callelor.library.startup.AppInitializer
import no.callelor.feltlogger.features.settings.settings.SettingsArguments
import no.callelor.feltlogger.features.settings.settings.SettingsViewModel2
import no.callelor.feltlogger.pickup.PickupResponseMapper
import no.callelor.feltlogger.pickup.ReportMapper
import no.callelor.feltlogger.pickup.ReportStatusResolver
import no.callelor.ui.common.style.icons.StyleMapper
import no.callelor.feltlogger.features.job.action3.SignActionResolver
import no.callelor.feltlogger.features.job.signing.SignWorkOrderRepository
import no.callelor.feltlogger.features.job.signing.JobViewModel as SignWorkOrderViewModel
import no.callelor.feltlogger.features.adminsetting.edit.flow.FeltBoxEditor
import no.callelor.feltlogger.features.adminsetting.overview.AdminOverviewRepository
import no.callelor.feltlogger.features.adminsetting.overview.AdminOverviewViewModel
import no.callelor.feltlogger.features.adminsetting.overview.AdminSettingsLoader
import no.callelor.feltlogger.features.adminsetting.edit.flow.EditViewModel as EditFeltBoksViewModel
import no.callelor.feltlogger.features.adminsetting.edit.flow.action.SettingsRepository as FeltBoksFormTexts
import no.callelor.feltlogger.features.job.productline.ProductLinesRepository
import no.callelor.feltlogger.features.job.productline.ProductLinesViewModel
import no.callelor.feltlogger.features.job.productlines.ProductLinesMapper
import no.callelor.feltlogger.features.job.export.JobExporter
import no.callelor.feltlogger.features.job.jobinfo.JobInfoRepository
import no.callelor.feltlogger.features.job.jobinfo.JobMenuViewModel
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListArguments
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListRepository
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListViewModel
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListBuilder
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailArguments
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailRepository
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailViewModel
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Fetcher
import no.callelor.feltlogger.datasources.incidents.IncidentsDataSource
import no.callelor.feltlogger.features.job.incident.model.IncidentRepository
import no.callelor.feltlogger.features.job.fetch2.IncidentsRepository
import no.callelor.feltlogger.features.job.fetch2.JobViewModel as IncidentsViewModel
import no.callelor.feltlogger.datasources.forestfire.ForestFireDataSource
import no.callelor.feltlogger.features.job.fetch.ForestFireRepository
import no.callelor.feltlogger.features.job.fetch.JobViewModel as ForestFireViewModel
import no.callelor.feltlogger.features.job.forestfire.ForestFireLoader
import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeRepository
import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeViewModel
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeLoader
import no.callelor.feltlogger.features.job.pickup.GoToPickupLocationViewModel
import no.callelor.feltlogger.features.job.pickup.JobStateHolder
import no.callelor.feltlogger.features.job.pickup.model.PickupLocationLoader
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksArguments
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksRepository
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksViewModel
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksRepository as RemoteRemainingTasksRepository
import no.callelor.feltlogger.datasources.report.ReportRepository
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeJob
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeRepository
import no.callelor.feltlogger.features.job.reportvolume.register.UserVolumeRegistrar
import no.callelor.feltlogger.pickup.VolumeFormatter
import no.callelor.feltlogger.pickup.VolumeReportBuilder
import no.callelor.library.storage.file.volume.VolumeFileWriter
import no.callelor.library.storage.file.volume.VolumeIndex
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesViewModel
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutArguments
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutViewModel
import java.io.File
import no.callelor.feature.admin.org.edit.presentation.AdminOrgRepository
import no.callelor.feature.admin.org.edit.presentation.OrgRepository
import no.callelor.feature.admin.settings.edit.team.AdminTeamComponent
import no.callelor.feature.admin.settings.edit.team.EditTeamComponent
import no.callelor.feature.admin.settings.edit.teammember.AdminTeamMemberComponent
import no.callelor.feature.admin.settings.edit.teammember.EditTeamMemberComponent
import no.callelor.feature.contactsupport.ContactSupportPresenter
import no.callelor.feature.contactsupport.ContactSupportRepository
import no.callelor.feltlogger.features.adminsetting.edit.StringArgument
import no.callelor.feltlogger.features.adminsetting.edit.screen.EditOrgViewModel
import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamViewModel
import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberViewModel
import no.callelor.feltlogger.features.contactsupport.ContactSupportViewModel
import no.callelor.feltlogger.features.settings.usermanual.UserManualModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileArgument
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamRepository
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamViewModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickContractorTeamAndProfileMapper
import no.callelor.feltlogger.features.language.PickLanguageViewModel
import no.callelor.feltlogger.features.design3.DesignViewModel
import no.callelor.common.model.language.Language
import no.callelor.common.model.store.Store
import no.callelor.feltlogger.app.AppConfig
import no.callelor.feltlogger.features.feltlogglogin.logout.CalleLorLogoutViewModel
import no.callelor.feltlogger.features.feltlogglogin.logout.FeltLoggUserStore
import no.callelor.language.LanguageStore
import java.util.Locale
import no.callelor.library.analytics.CalleLorAnalytics
import no.callelor.library.events.EventDispatcher
import org.kodein.di.DI
import org.kodein.di.bindEagerSingleton
import org.kodein.di.bindFactory
import no.callelor.feature.formengine.data.FeatureFormEngineRepository
import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.formengine.FormEngineViewModel
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Kodein module with desktop view model bindings. It is included in the container, and every
 * instance() call is resolved there by its inferred type.
 */
val desktopViewModel = DI.Module("desktop_view_model") {
    import(jobListModule)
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
            instance(),
            instance()
        )
    }
    // A provider builds a new JobAttachmentsViewModel on each retrieval, so no state carries over
    // between uses.
    bindProvider { JobAttachmentsViewModel(instance()) }

    // The admin overview: its texts, its repository over the admin data and a screen model per screen.
    bindSingleton { AdminSettingsLoader(instance()) }
    bindSingleton { AdminOverviewRepository(instance(), instance(), instance(), instance(), instance()) }
    bindProvider { AdminOverviewViewModel(instance()) }

    // The admin settings' FeltBoks form: its texts, a new editor for each form (the editor keeps
    // the form's last input) and a screen model per box id (null for a new box).
    bindSingleton { FeltBoksFormTexts(instance()) }
    bindProvider { FeltBoxEditor(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { argument: no.callelor.feltlogger.features.adminsetting.edit.LongArgument -> EditFeltBoksViewModel(instance(), argument.value) }

    // The arguments are only used to select the binding; the view model does not receive them.
    bindFactory { _: MachineSerialGNSSSettingArguments -> MachineSettingsViewModel(instance()) }
    // The GNSS setup's alert texts (desktopRepositoryModule's MachineSettingDataSource asks for it).
    bindSingleton { MachineSetupMapper(instance()) }

    // The settings screen: what its handler works with, the handler (one per screen model, as it
    // keeps the profile that screen shows), and a screen model per arguments (the arguments pick
    // the highlighted section).
    bindSingleton { JobSummary(instance()) }
    bindSingleton { OrgSettingsService(instance(), instance()) }
    bindSingleton { DataProcessorAgreementDataSource(instance()) }
    bindSingleton { ProfileStore(instance(), instance(), instance()) }
    bindSingleton { TrackingStore(instance(), instance()) }
    bindSingleton { DeviceActions(instance(), instance(), instance()) }
    bindSingleton { AlarmPlayer() }
    bindProvider {
        SettingsIntentHandler(
            instance(), instance<CalleLorAnalytics>(), instance(), instance(), instance(), instance(), instance(),
            instance(), ActiveProfileProvider(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance<AppInitializer>(), instance<CommonFeatureCache>(),
            instance(), instance(), instance(), instance(),
        )
    }
    bindFactory { arguments: SettingsArguments -> SettingsViewModel2(arguments, instance()) }

    // What the job list's repository reads: the job texts, the job states and the control files.
    bindSingleton { JobOverviewLoader(instance(), instance()) }
    bindSingleton { JobStatusRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { OrderRepository(instance(), instance(), instance()) }

    // The SkogData login screen: its texts, its repository (one per screen model, as it keeps the
    // typed user and password) and a screen model per arguments.
    bindSingleton { LoginUiModelLoader(instance(), instance()) }
    bindProvider { SkogDataLoginRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: SkogDataLoginArguments -> LoginViewModel(instance(), instance(), arguments) }
    // The client picker's rows.
    bindSingleton { PickClientUiMapper(instance(), instance()) }

    // The admin settings' Skogdata login form: its texts, a new editor for each form (the editor
    // keeps the form's last event) and a screen model per login id (null for a new login).
    bindSingleton { SkogDataRepository(instance()) }
    bindProvider { SkogDataLoginEditor(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { argument: LongArgument -> EditSkogDataLoginViewModel(instance(), argument.value) }
    // The key figures screen: the order's figures as a table and cards with the screen's texts,
    // their detail (production, trend, measurement, wreck and downgrade, pickup, tickets), and a
    // screen model per screen over a fresh pair of repositories.
    bindSingleton {
        KeyFiguresLoader(
            instance(),
            ReportMapper(DataConnector(), StatusColorMapper()),
            PickupResponseMapper(DataConnector(), StatusColorMapper(), NotionMapper())
        )
    }
    bindSingleton { KeyFiguresDetailRepository(instance(), StyleMapper(), StatusColorMapper()) }
    bindProvider { KeyFiguresRepository(instance(), instance(), instance(), instance(), instance(), RequestHelper(instance()), instance()) }
    bindProvider { KeyFiguresDetailViewModel(instance(), instance(), instance(), instance(), RequestHelper(instance()), instance()) }
    bindProvider { KeyFiguresViewModel(instance(), instance()) }
    // The work order signing screen: the sign button's texts, the signing and a screen model per screen.
    bindSingleton { SignActionResolver(instance(), instance()) }
    bindSingleton { SignWorkOrderRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { SignWorkOrderViewModel(instance()) }

    // The volume screen: the report's texts, tables and status, its repository and screen model.
    bindSingleton { JobVolumeLoader(instance(), ReportMapper(DataConnector(), StatusColorMapper()), ReportStatusResolver(instance(), instance())) }
    bindProvider { ShowVolumeRepository(instance(), instance(), instance(), instance(), instance()) }
    bindProvider { ReportViewModel(instance()) }
    // The product lines screen: the table's texts, its loading and a screen model per screen.
    bindSingleton { ProductLinesMapper(instance()) }
    bindSingleton { RequestHelper(instance()) }
    bindSingleton { ProductLinesRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { ProductLinesViewModel(instance()) }
    // The client picker: whether a FeltLogg user is logged in, its repository and a screen model per
    // arguments.
    bindSingleton<ClientTypeSource> { FeltLoggLoginClientTypeSource(instance()) }
    bindSingleton { PickClientRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: PickClientArguments -> PickClientViewModel(instance(), arguments) }
    // The job info screen: the rows built for the job, the export, and a screen model per screen
    // (the gateway FeatureDataSource it reads is bound in jobMenuModule).
    bindSingleton<EventDispatcher> { instance<CalleLorAnalytics>() }
    bindSingleton { JobExporter(instance(), instance()) }
    bindSingleton { JobInfoRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { JobMenuViewModel(instance()) }
    // The measurement tickets: the list's rows (filtered by the arguments' ticket ids) and one
    // ticket's figures, each a repository over the current job and a screen model per arguments (the
    // detail screen hands its arguments over as a lambda).
    bindSingleton { MeasurementListBuilder(instance(), ReportMapper(DataConnector(), StatusColorMapper()), PickupResponseMapper(DataConnector(), StatusColorMapper(), NotionMapper())) }
    bindProvider { MeasurementListRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: MeasurementListArguments -> MeasurementListViewModel(instance(), arguments) }
    bindSingleton { Fetcher(instance(), DataConnector(), ReportMapper(DataConnector(), StatusColorMapper())) }
    bindProvider { MeasurementDetailRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: () -> MeasurementDetailArguments -> MeasurementDetailViewModel(instance(), arguments()) }
    // The current job's incidents: their texts, the gateway's incident list and a screen model per screen.
    bindSingleton { IncidentRepository(instance()) }
    bindSingleton { IncidentsDataSource(instance(), instance()) }
    bindProvider { IncidentsRepository(instance(), instance(), instance(), instance()) }
    bindProvider { IncidentsViewModel(instance()) }
    // The current job's forest fire permit: its texts, the Skogbrann feature and PDFs, and a screen model per screen.
    bindSingleton { ForestFireLoader(instance(), instance()) }
    bindSingleton { ForestFireDataSource(instance(), instance()) }
    bindProvider { ForestFireRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { ForestFireViewModel(instance()) }
    // The form an incident, a task, a forest fire permit or a self-check opens: the stored and forest fire
    // features behind it, the self-check's signing, and a screen model per form.
    bindSingleton<FormEngineRepository> { FeatureFormEngineRepository(instance(), instance(), instance()) }
    bindFactory { types: FormEngineTypes -> FormEngineViewModel(instance(), types) }
    // Wreck and downgrade per assortment: its texts, its repository and a screen model per screen.
    bindSingleton { WreckAndDowngradeLoader(instance()) }
    bindProvider { WreckAndDowngradeRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { WreckAndDowngradeViewModel(instance()) }
    // The pickup locations: their texts, the job's locations and a screen model per screen.
    bindSingleton { PickupLocationLoader(instance()) }
    bindProvider { JobStateHolder(instance(), instance(), instance(), instance()) }
    bindProvider { GoToPickupLocationViewModel(instance()) }
    // The remaining tasks of the current order or of an organisation: their rows and texts, the
    // repository over the tasks, the org's features and the order status, and a screen model per
    // arguments.
    bindSingleton { RemoteRemainingTasksRepository(instance(), instance()) }
    bindProvider { RemainingTasksRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { arguments: RemainingTasksArguments -> RemainingTasksViewModel(instance(), arguments) }
    // Reporting volume: the report's rows and texts, the registration of a user's volume, the
    // submit, the record of reported volume files (kept across runs in the app's files) and a
    // screen model per report argument.
    bindSingleton { VolumeReportBuilder(instance(), VolumeFormatter) }
    bindProvider { UserVolumeRegistrar(instance(), instance()) }
    bindSingleton { ReportRepository(instance()) }
    bindSingleton { VolumeIndex(File(instance<PathProvider>().datastoreFile("reported_volume_files"))) }
    bindSingleton { VolumeFileWriter(instance()) }
    bindProvider { ReportVolumeRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { argument: ReportVolumeArgument -> ReportVolumeJob(instance(), argument) }
    // The machine's files, in the mode the arguments name (the repository is bound in
    // desktopRepositoryModule).
    bindFactory { arguments: MachineFilesArguments -> MachineFilesViewModel(instance(), arguments) }
    // The SkogData logout dialog, a screen model per client to log out of.
    bindFactory { arguments: SkogDataLogoutArguments -> SkogDataLogoutViewModel(instance(), instance(), arguments) }
    // The admin settings' team, team member and organisation forms: each over the admin data and
    // a screen model per id to edit (null for a new one).
    bindSingleton<EditTeamComponent> { AdminTeamComponent(instance(), instance()) }
    bindFactory { argument: LongArgument -> EditTeamViewModel(instance(), argument.value) }
    bindSingleton<EditTeamMemberComponent> { AdminTeamMemberComponent(instance(), instance()) }
    bindFactory { argument: LongArgument -> EditTeamMemberViewModel(instance(), argument.value) }
    bindSingleton<OrgRepository> { AdminOrgRepository(instance()) }
    bindFactory { argument: StringArgument -> EditOrgViewModel(instance(), argument.value) }
    // The FeltLogg login's team or team member pick: its rows, the pick and a screen model per
    // pick type.
    bindSingleton { PickContractorTeamAndProfileMapper(instance()) }
    bindProvider { PickTeamRepository(instance(), instance(), instance(), instance()) }
    bindFactory { argument: PickContractorTeamAndProfileArgument -> PickTeamViewModel(instance(), argument) }
    // Contact support: the report is built and sent by the presenter bound in desktopRepositoryModule.
    bindProvider<ContactSupportRepository> { instance<ContactSupportPresenter>() }
    bindProvider { ContactSupportViewModel(instance()) }
    // The user manual screen, opened from its settings row.
    bindProvider { UserManualModel(instance()) }
    // The language pick: the choice is kept in the app's folder (where AppConfig.getLanguage reads
    // it); with none chosen, the system's language (Norwegian for a Norwegian locale, else English):
    // the language the program started in, since a chosen language becomes the default locale.
    bindSingleton {
        LanguageStore(instance<AppConfig>().logDirectory) {
            if ((System.getProperty("user.language") ?: Locale.getDefault().language) in setOf("nb", "nn", "no")) Language.Norwegian else Language.English
        }
    }
    // Applies the chosen language (the default locale) as soon as the container starts and at each choice.
    bindEagerSingleton { LanguageRepository(instance()) }
    bindProvider { PickLanguageViewModel(instance(), instance()) }
    // The design pages' screen model (developer mode's colours, components, fonts and icons).
    bindProvider { DesignViewModel(instance(), instance()) }
    // The FeltLogg logout: what it clears is the signed-in user, and a screen model per screen.
    bindSingleton<Store> { FeltLoggUserStore(instance()) }
    bindProvider { CalleLorLogoutViewModel(instance(), instance(), instance(), instance()) }
}

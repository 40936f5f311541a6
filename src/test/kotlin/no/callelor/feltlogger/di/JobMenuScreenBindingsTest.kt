/*
 * Checks that the app container can build every screen model the job menu leads to. Each model is
 * looked up the way its screen asks for it: as a plain instance, or through a factory keyed by the
 * argument type. The lookups are collected as labelled lambdas over DirectDI and run one by one,
 * so one failure does not hide the others. Each failure is kept as its label plus the first line
 * of its exception message. Any built model that is a ScopedScreenModel is disposed at once, and
 * the container is closed in a finally block.
 */
package no.callelor.feltlogger.di

import kotlin.test.Test
import kotlin.test.assertTrue
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.formengine.FormEngineViewModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.attachment.AttachmentListViewModel
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.StringArgument
import no.callelor.feltlogger.features.adminsetting.edit.screen.EditOrgViewModel
import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamViewModel
import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberViewModel
import no.callelor.feltlogger.features.adminsetting.overview.AdminOverviewViewModel
import no.callelor.feltlogger.features.contactsupport.ContactSupportViewModel
import no.callelor.feltlogger.features.feltlogglogin.logout.CalleLorLogoutViewModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileArgument
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileType
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamViewModel
import no.callelor.feltlogger.features.job.jobinfo.JobInfoViewModel
import no.callelor.feltlogger.features.job.pickclient.PickClientArguments
import no.callelor.feltlogger.features.job.pickclient.PickClientViewModel
import no.callelor.feltlogger.features.language.PickLanguageViewModel
import no.callelor.feltlogger.features.login.CalleLorLoginViewModel
import no.callelor.feltlogger.features.machine.parser.ParserViewArguments
import no.callelor.feltlogger.features.machine.parser.ParserViewModel
import no.callelor.feltlogger.features.onboarding.OnBoardingHost
import no.callelor.feltlogger.features.settings.settings.SettingsArguments
import no.callelor.feltlogger.features.settings.settings.SettingsViewModel2
import no.callelor.feltlogger.features.adminsetting.edit.flow.EditViewModel as EditFeltBoksViewModel
import no.callelor.feltlogger.features.adminsetting.edit.login.EditViewModel as EditSkogDataLoginViewModel
import no.callelor.feltlogger.features.job.keyfigures.KeyFiguresViewModel
import no.callelor.feltlogger.features.job.login.LoginViewModel
import no.callelor.feltlogger.features.job.login.SkogDataLoginArguments
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutArguments
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutViewModel
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailArguments
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailViewModel
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListArguments
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListViewModel
import no.callelor.feltlogger.features.job.pickup.GoToPickupLocationViewModel
import no.callelor.feltlogger.features.job.report.ShowVolumeViewModel
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeJob
import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeViewModel
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesViewModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import org.kodein.di.DirectDI
import org.kodein.di.instance
import no.callelor.feltlogger.features.job.fetch2.JobViewModel as IncidentsViewModel
import no.callelor.feltlogger.features.job.signing.JobViewModel as SignWorkOrderViewModel

/**
 * The screen models the job menu's rows open (measurement tickets and a ticket, incidents, attachments, wreck and
 * downgrade, pickup locations, report volume, machine files, SkogData logout, job info, key figures, the volume,
 * signing, the SkogData login) and by the screens they lead to (client pick, admin overview and forms, settings,
 * FeltLogg logout and team pick, contact support, language pick, the file parser, onboarding, the FeltLogg login), each resolved from the app module
 * the way its navigation screen asks for it; every one that is not bound is named in the failure.
 */
class JobMenuScreenBindingsTest {

    @Test
    fun jobMenuScreensFindTheirScreenModels() {
        // One container serves every lookup below. It is closed in the finally block whether the
        // lookups pass or throw.
        val app = AppContainerRig("jobmenuscreens")
        // A DirectDI, because each lambda in the list runs with it as receiver.
        val di = app.di
        // One arguments object, captured by the detail model's lambda below. It is passed as a ()
        // -> MeasurementDetailArguments factory argument, not as the value itself.
        val ticket = MeasurementDetailArguments("ticket-1")
        // Each entry pairs a label for the failure report with a lookup. With instance<A, T>,
        // Kodein looks for a factory binding whose argument type is A, so passing the wrong
        // argument type fails just as a missing binding does.
        val resolutions: List<Pair<String, DirectDI.() -> Any>> = listOf(
            "MainScreenViewModel" to { instance<MainScreenViewModel>() },
            "MeasurementListViewModel" to { instance<MeasurementListArguments, MeasurementListViewModel>(arg = MeasurementListArguments(null)) },
            "MeasurementDetailViewModel" to { instance<() -> MeasurementDetailArguments, MeasurementDetailViewModel>(arg = { ticket }) },
            "Incidents JobViewModel" to { instance<IncidentsViewModel>() },
            "FormEngineViewModel (an incident's add form)" to {
                // The form model takes its form definition as the factory argument. A Feature
                // definition is used here, the kind the label says an incident's add form passes.
                instance<FormEngineTypes, FormEngineViewModel>(arg = FormEngineTypes.Feature("Work order", "wo-1", collection = "Registreringer"))
            },
            "AttachmentListViewModel" to { instance<AttachmentListViewModel>() },
            "WreckAndDowngradeViewModel" to { instance<WreckAndDowngradeViewModel>() },
            "GoToPickupLocationViewModel" to { instance<GoToPickupLocationViewModel>() },
            "ReportVolumeViewModel" to {
                // Looked up as ReportVolumeJob, the type bound for a ReportVolumeArgument. A
                // ManualReport is passed because the argument type is ReportVolumeArgument and
                // ManualReport is one of its nested types.
                instance<ReportVolumeArgument, ReportVolumeJob>(arg = ReportVolumeArgument.ManualReport("910000000", "order-1", true))
            },
            "MachineFilesViewModel" to {
                // Passes the ShowParsedProductionFiles case, a subtype of MachineFilesArguments,
                // so it matches a factory keyed by MachineFilesArguments.
                instance<MachineFilesArguments, MachineFilesViewModel>(arg = MachineFilesArguments.ShowParsedProductionFiles("ssid-1"))
            },
            "SkogDataLogoutViewModel" to {
                // The logout model needs a client name and number as its argument, so a lookup
                // without them would not match its factory.
                instance<SkogDataLogoutArguments, SkogDataLogoutViewModel>(arg = SkogDataLogoutArguments("Client", "910000000"))
            },
            "JobInfoViewModel" to { instance<JobInfoViewModel>() },
            "KeyFiguresViewModel" to { instance<KeyFiguresViewModel>() },
            "ShowVolumeViewModel" to { instance<ShowVolumeViewModel>() },
            "SignWorkOrder JobViewModel" to { instance<SignWorkOrderViewModel>() },
            "SkogData LoginViewModel" to { instance<SkogDataLoginArguments, LoginViewModel>(arg = SkogDataLoginArguments("910000000")) },
            "PickClientViewModel" to { instance<PickClientArguments, PickClientViewModel>(arg = PickClientArguments(true)) },
            "AdminOverviewViewModel" to { instance<AdminOverviewViewModel>() },
            "SettingsViewModel" to { instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(SettingsArguments.Highlight.ControlFile("910000000"))) },
            "EditFeltBoks EditViewModel" to { instance<LongArgument, EditFeltBoksViewModel>(arg = LongArgument(null)) },
            "EditSkogDataLogin EditViewModel" to { instance<LongArgument, EditSkogDataLoginViewModel>(arg = LongArgument(null)) },
            "EditTeamViewModel" to { instance<LongArgument, EditTeamViewModel>(arg = LongArgument(null)) },
            "EditTeamMemberViewModel" to { instance<LongArgument, EditTeamMemberViewModel>(arg = LongArgument(null)) },
            "EditOrgViewModel" to { instance<StringArgument, EditOrgViewModel>(arg = StringArgument(null)) },
            "CalleLorLogoutViewModel" to { instance<CalleLorLogoutViewModel>() },
            "PickTeamViewModel" to {
                // Only the Team variant of the pick argument is resolved here.
                instance<PickContractorTeamAndProfileArgument, PickTeamViewModel>(arg = PickContractorTeamAndProfileArgument(PickContractorTeamAndProfileType.Team))
            },
            "ContactSupportViewModel" to { instance<ContactSupportViewModel>() },
            "PickLanguageViewModel" to { instance<PickLanguageViewModel>() },
            "ParserViewModel" to { instance<ParserViewArguments, ParserViewModel>(arg = ParserViewArguments("prod.hpr", "/no/such/prod.hpr", "ssid-1")) },
            "OnBoardingHost" to { instance<OnBoardingHost>() },
            "CalleLorLoginViewModel" to { instance<CalleLorLoginViewModel>() },
        )
        // The try/finally makes the container close even when the assertion below throws.
        try {
            // A lookup that succeeds maps to null and drops out, so failures holds one line for
            // each model that could not be built, not just the first.
            val failures = resolutions.mapNotNull { (name, resolve) ->
                try {
                    // Runs the lookup with the container as receiver. Kodein throws here if the
                    // binding, or any binding it depends on, is missing.
                    val model = di.resolve()
                    (model as? ScopedScreenModel)?.onDispose()
                    // The model is only built and, if scoped, disposed at once, so no model the
                    // test created stays undisposed when the container closes.
                    null
                } catch (e: Exception) {
                    "$name: ${e.message?.lineSequence()?.first()}"
                }
            }
            // The joined failures become the assertion message, one line per unbound model, so a
            // single run names them all.
            assertTrue(failures.isEmpty(), failures.joinToString("\n"))
        } finally {
            // Runs last, after every scoped model has been disposed.
            app.close()
        }
    }
}

/*
 * Translates a navigation destination into a GreenBoxAction by choosing one GreenBoxActionType for
 * each recognised destination subtype. MachineFiles is the only subtype whose type depends on its
 * data: its typesBundle variant picks one of four action types. Destinations with no matching
 * branch fall to the else branch, and the function then returns null instead of an action. These
 * include FinishPage, SaveFileAs and PopEntireBackStack. Every action this function builds has a
 * null argument, so only the type identifies it.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.library.action.GreenBoxAction
import no.callelor.library.action.GreenBoxActionType

/** Maps a destination to the green box action it represents, or null when it has none. */
fun Destination.toGreenBoxAction(machineId: String?): GreenBoxAction? {
    // The when yields a nullable action type. For example, AdminEditTeam(5) gives
    // GreenBoxActionType.AdminEditMachineTeam, and the id 5 is not carried into the action.
    val value = when (this) {
        is FeatureEditing -> GreenBoxActionType.FeatureEditing
        is MachineFiles -> when (typesBundle) {
            is MachineFilesArguments.ShowParsedProductionFiles -> GreenBoxActionType.FeltBoksLocalFileList
            is MachineFilesArguments.PickControlFile -> GreenBoxActionType.PickControlFile
            is MachineFilesArguments.PickVolumeFile -> GreenBoxActionType.PickVolumeFile
            is MachineFilesArguments.CopyProductionFilesToAttachment -> GreenBoxActionType.CopyProductionFilesToAttachment
        }

        is AddFeltBoks -> GreenBoxActionType.AddGreenBox
        is AdminEditFeltBoks -> GreenBoxActionType.AdminEditGreenBox
        is AdminEditTeam -> GreenBoxActionType.AdminEditMachineTeam
        is AdminEditOrganization -> GreenBoxActionType.AdminEditOrganization
        is AdminEditSkogDataLogin -> GreenBoxActionType.AdminEditSkogDataLogin
        is AdminEditTeamMember -> GreenBoxActionType.AdminEditTeamMember
        is Attachments -> GreenBoxActionType.Attachments
        is FeltBoksMenu -> GreenBoxActionType.FeltBoksMenu
        is PickContractorTeamAndProfile -> GreenBoxActionType.PickTeamMember
        is FeltLoggLogin -> GreenBoxActionType.FeltloggLogin
        is FeltBoksParser -> GreenBoxActionType.FeltBoksParser
        is GetExternalFile -> GreenBoxActionType.GetExternalFile
        is Incidents -> GreenBoxActionType.Incidents
        is JobInfo -> GreenBoxActionType.JobInfo
        // JobMenu is matched by equality with the JobMenu value rather than by an is type check,
        // and PickupLocations below is matched the same way.
        JobMenu -> GreenBoxActionType.JobMenu
        is KeyFigures -> GreenBoxActionType.KeyFigures
        is LoginSkogDataClient -> GreenBoxActionType.LoginSkogdataUser
        is LogOutFeltLoggUser -> GreenBoxActionType.LogOutFeltloggUser
        is AutoStartUserLogOut -> GreenBoxActionType.LogOutSkogDataUser
        is MeasurementTicketDetails -> GreenBoxActionType.MeasurementTicketDetails
        is MeasurementTickets -> GreenBoxActionType.MeasurementTickets
        is AdminOverview -> GreenBoxActionType.MenuAdminSettings
        is Settings -> GreenBoxActionType.MenuSettings
        is OnBoarding -> GreenBoxActionType.OnBoarding
        is OpenFileExternal -> GreenBoxActionType.OpenFileExternal
        is OpenLocalFile -> GreenBoxActionType.OpenLocalFile
        is OpenUrl -> GreenBoxActionType.ExternalBrowser
        is PermissionAndSetting -> GreenBoxActionType.PermissionAndSetting
        is PickFeltBoks -> GreenBoxActionType.PickFeltBoks
        is PickSkogDataClient -> GreenBoxActionType.PickSkogDataClient
        PickupLocations -> GreenBoxActionType.PickupLocations
        is ReportVolume -> GreenBoxActionType.ReportVolume
        is ShareFile -> GreenBoxActionType.ShareFile
        is ShareLocation -> GreenBoxActionType.ShareLocation
        is ShareMultipleFiles -> GreenBoxActionType.ShareMultipleFiles
        is ShowVolume -> GreenBoxActionType.ShowVolume
        is SignWorkOrder -> GreenBoxActionType.SignJob
        is WreckAndDowngrade -> GreenBoxActionType.WreckAndDowngradePerAssortment
        else -> null
    } ?: return null
    // Only the type is set here. Destination fields such as ids, paths or URLs are dropped.
    return GreenBoxAction(greenBoxAction = value, argument = null)
}

/*
 * Names the kinds of destination action and pairs one with an optional string argument as an
 * analytics event. The event's name is the enum entry's name, so renaming an entry changes the
 * event name. The argument, when there is one, is the event's only parameter.
 */
package no.callelor.library.action

import no.callelor.library.analytics.AnalyticsEvent

/**
 * The kinds of action a destination stands for, one entry per destination kind that has one.
 */
enum class GreenBoxActionType {
    FeatureEditing,
    FeltBoksLocalFileList,
    PickControlFile,
    PickVolumeFile,
    CopyProductionFilesToAttachment,
    AddGreenBox,
    AdminEditGreenBox,
    AdminEditMachineTeam,
    AdminEditOrganization,
    AdminEditSkogDataLogin,
    AdminEditTeamMember,
    Attachments,
    FeltBoksMenu,
    PickTeamMember,
    FeltloggLogin,
    FeltBoksParser,
    GetExternalFile,
    Incidents,
    JobInfo,
    JobMenu,
    KeyFigures,
    LoginSkogdataUser,
    LogOutFeltloggUser,
    LogOutSkogDataUser,
    MeasurementTicketDetails,
    MeasurementTickets,
    MenuAdminSettings,
    MenuSettings,
    OnBoarding,
    OpenFileExternal,
    OpenLocalFile,
    ExternalBrowser,
    PermissionAndSetting,
    PickFeltBoks,
    PickSkogDataClient,
    PickupLocations,
    ReportVolume,
    ShareFile,
    ShareLocation,
    ShareMultipleFiles,
    ShowVolume,
    SignJob,
    WreckAndDowngradePerAssortment,
}

/** One action of [greenBoxAction], with its [argument] when it has one. */
data class GreenBoxAction(val greenBoxAction: GreenBoxActionType, val argument: String?) : AnalyticsEvent {
    override val name: String get() = greenBoxAction.name

    /**
     * A null argument gives an empty map, not an "argument" key without a value. For example,
     * GreenBoxAction(ShareFile, "a.pdf") gives the name "ShareFile" and the parameters
     * {argument=a.pdf}.
     */
    override val parameters: Map<String, String>
        get() = if (argument == null) emptyMap() else mapOf("argument" to argument)
}

/*
 * Builds the categories of the settings list as SettingCategory values, each holding rows in the
 * order they are shown. Every row pairs a SettingsRow (title, subtitle, role and an end value)
 * with the SettingsAction that a tap or a toggle sends back to the handler. The builders are
 * extension functions on JobSummary. buildSettings and loadSharingSettings also read JobSummary's
 * own settings store; the other builders use only their parameters. The private helpers row,
 * switch and go keep the construction short. Most builders suspend because getString loads string
 * resources.
 */
package no.callelor.feltlogger.features.settings.settings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import no.callelor.common.model.language.ResultSource
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.LoginState
import no.callelor.feltlogger.datasources.flow.SettingsDto
import no.callelor.feltlogger.datasources.flow.ThemeMode
import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto
import no.callelor.feltlogger.features.destination.AddFeltBoks
import no.callelor.feltlogger.features.destination.AdminOverview
import no.callelor.feltlogger.features.destination.AutoStartUserLogOut
import no.callelor.feltlogger.features.destination.ContactSupport
import no.callelor.feltlogger.features.destination.DesignColors
import no.callelor.feltlogger.features.destination.DesignComponents
import no.callelor.feltlogger.features.destination.DesignFont
import no.callelor.feltlogger.features.destination.DesignIcons
import no.callelor.feltlogger.features.destination.FeltLoggLogin
import no.callelor.feltlogger.features.destination.LogOutFeltLoggUser
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.destination.PickContractorTeamAndProfile
import no.callelor.feltlogger.features.destination.NoGoZonesSnoozeDialog
import no.callelor.feltlogger.features.destination.PickFeltBoks
import no.callelor.feltlogger.features.destination.PickLanguage
import no.callelor.feltlogger.features.destination.PickSkogDataClient
import no.callelor.feltlogger.features.destination.UserManual
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileType
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutArguments
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.settings.settings.items.AutoConnectFeltBoks
import no.callelor.feltlogger.features.settings.settings.items.AutoSyncMap
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.CrashNow
import no.callelor.feltlogger.features.settings.settings.items.DataProcessorAgreementSetting
import no.callelor.feltlogger.features.settings.settings.items.DeleteAllUserData
import no.callelor.feltlogger.features.settings.settings.items.DeleteMapCache
import no.callelor.feltlogger.features.settings.settings.items.DeveloperMode
import no.callelor.feltlogger.features.settings.settings.items.DeviceUsed
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.NoGoZonesAlarmSound
import no.callelor.feltlogger.features.settings.settings.items.MapsGraphicsBlending
import no.callelor.feltlogger.features.settings.settings.items.NoGoZonesDisabled
import no.callelor.feltlogger.features.settings.settings.items.OrgSetting
import no.callelor.feltlogger.features.settings.settings.items.SendMapData
import no.callelor.feltlogger.features.settings.settings.items.SetLocationRateLevel
import no.callelor.feltlogger.features.settings.settings.items.SetSmoothingLevel
import no.callelor.feltlogger.features.settings.settings.items.SetThemeMode
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.items.SettingItem
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SharePosition
import no.callelor.feltlogger.features.settings.settings.items.ShowZoGoZoneMapLayer
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.feltlogger.features.settings.settings.items.UploadSyncDatabases
import no.callelor.library.permission.Permissions
import no.callelor.ui.design.system.widgets.settings.rows.RowRole
import no.callelor.ui.design.system.widgets.settings.rows.SettingsRow
import no.callelor.ui.design.system.widgets.settings.rows.SwitchRowValue
import no.callelor.ui.design.system.widgets.settings.rows.TextRowValue
import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.devicesManyUsers
import app.resources.enableAutoSyncMap
import app.resources.enableSharePosition
import app.resources.enableSharePositionDescription
import app.resources.locationRateLow
import app.resources.locationRateMinimum
import app.resources.locationRateNormal
import app.resources.locationRateTitle
import app.resources.mapGraphicsBlending
import app.resources.noClientsLoggedIn
import app.resources.noControlFileUploaded
import app.resources.noGoZonesSnooze
import app.resources.noGoZonesSound
import app.resources.smoothingLevelHigh
import app.resources.smoothingLevelLow
import app.resources.smoothingLevelNormal
import app.resources.smoothingLevelOff
import app.resources.smoothingLevelTitle
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.userManual

// The settings list as SettingsLoadLambda builds it: its inputs (SettingsContent, SkogDataState)
// and the section builders it calls on the handler's data syncer.

/** What the list shows besides the stored settings: the FeltBoks section, the languages offered. */
data class SettingsContent(
    val skogDataEnabled: Boolean,
    val feltBoksSection: SettingCategory,
    val languages: List<ResultSource>,
    val languageTipText: String?,
)

/** The SkogData users of the device and the clients with what is kept for each. */
data class SkogDataState(val users: List<LoggedInOrgUserDb>, val clients: List<ClientData>) {
    /**
     * Returns users itself, so the two names always give the same list with the same order and
     * duplicates.
     */
    val skogDataUsers: List<LoggedInOrgUserDb> get() = users
}

/**
 * The value is nullable, so every caller has to handle a client that has no agreement data.
 */
val ClientData.dataProcessorAgreement: DataProcessorAgreementSettingDto? get() = dataProcessorAgreementData

/** Whether the map is synced by itself. */
val SettingsDto.syncEnabled: Boolean get() = autoSyncMap

/** Whether the developer's page (design pages, test crash) is shown. */
val SettingsDto.profileEnabled: Boolean get() = developerMenu

/** Whether the developer's page names the organisations by number. */
val SettingsDto.orgNumbersEnabled: Boolean get() = developerMenu

/**
 * A non-null edit becomes a TextRowValue, the text button at the row's end, which sends action.
 * With a null edit the row has no end value at all. A null action leaves both the row and its
 * button without anything to send.
 */
private fun row(title: String, subTitle: String? = null, role: RowRole = RowRole.Unknown, action: SettingsAction? = null, edit: String? = null) =
    Setting(SettingsRow(title, subTitle, role, edit?.let(::TextRowValue)), action)

/**
 * Every caller passes the same boolean as checked and as the state inside toggle. That way the
 * handler receives the state shown, and it decides the new value from that state.
 */
private fun switch(title: String, subTitle: String?, checked: Boolean, toggle: ToggleOnOff, role: RowRole = RowRole.Unknown) =
    Setting(SettingsRow(title, subTitle, role, SwitchRowValue(checked)), toggle)

/**
 * Wraps a destination in NavigateTo, so that a row's tap opens that destination. Destination is
 * written out in full because it is not among the imports.
 */
private fun go(destination: no.callelor.feltlogger.features.destination.Destination) = NavigateTo(destination)

/** A checklist of what the device lacks for positions, or null when nothing is missing. */
fun JobSummary.buildChecklist(permissions: Permissions): SettingCategory? {
    // The two checks are independent of each other, so the list has zero, one or two rows. Both
    // rows have no action, so they only inform.
    val missing = buildList<SettingItem> {
        if (!permissions.locationService) add(row("Location service is off", "Turn on the location service", RowRole.Position))
        if (!permissions.locationPermission) add(row("No location permission", "Allow FeltLogger to read the position", RowRole.Position))
    }
    // Returning null instead of an empty category lets the caller leave the checklist out of the
    // list entirely.
    return if (missing.isEmpty()) null else SettingCategory("Checklist", missing)
}

/** The FeltLogg user, team and member, and the syncing of the map data. */
suspend fun JobSummary.buildSections(loginState: LoginState, syncDataExists: Boolean, syncEnabled: Boolean): SettingCategory {
    val rows = buildList<SettingItem> {
        // When logged in, this adds three rows: the user, who can be logged out, the team and the
        // team member. Otherwise it adds a single log-in row.
        if (loginState is LoggedIn) {
            // The login identifier (the mobile number) is LoggedIn's fourth value, as FeltLoggUserMapper builds it.
            add(row("${loginState.firstName} ${loginState.lastName}", loginState.email, action = go(LogOutFeltLoggUser), edit = "Log out"))
            add(row("Team", null, action = go(PickContractorTeamAndProfile(PickContractorTeamAndProfileType.Team)), edit = "Change"))
            add(row("Team member", null, action = go(PickContractorTeamAndProfile(PickContractorTeamAndProfileType.TeamMember)), edit = "Change"))
        } else {
            // The login screen is opened with its close button, so the user can return to the
            // settings without logging in.
            add(row("Not logged in", null, action = go(FeltLoggLogin(showCloseButton = true)), edit = "Log in"))
        }
        // The label comes from the shared DefaultHolder resources rather than from Res. The
        // checked state and the toggle's state both come from syncEnabled.
        add(switch(getString(DefaultHolder.enableAutoSyncMap), null, syncEnabled, ToggleOnOff(AutoSyncMap, syncEnabled), RowRole.Map))
        // takeIf gives null when syncDataExists is false, so the elvis operator shows the
        // placeholder text instead of summary().
        add(row("Send map data", summary().takeIf { syncDataExists } ?: "Map data not sent yet", RowRole.Map, SendMapData, "Send"))
        // Unlike the two map rows around it, this row keeps the default role, RowRole.Unknown.
        add(row("Upload sync databases", null, action = UploadSyncDatabases, edit = "Upload"))
        // Sends DeleteMapCache directly and does not navigate anywhere.
        add(row("Delete map cache", null, RowRole.Map, DeleteMapCache, "Delete"))
    }
    return SettingCategory("Sync", rows)
}

/**
 * The clients the device is logged in to: each with its log out, its data processor agreement,
 * its organisation settings and its control-file status; the add button logs in to another.
 */
suspend fun JobSummary.buildSkogDataSection(
    skogDataUsers: List<LoggedInOrgUserDb>,
    clients: List<ClientData>,
    agreements: List<DataProcessorAgreementSettingDto>,
    highlight: SettingsArguments.Highlight,
    skogDataEnabled: Boolean,
): SettingCategory {
    // For each user, the matching client is the first one with the same orgNum. A user with no
    // such client adds no rows at all, because return@forEach skips to the next user. Rows are
    // grouped per user in the order of skogDataUsers.
    val rows = buildList<SettingItem> {
        skogDataUsers.forEach { user ->
            val client = clients.firstOrNull { it.skogDataClientDto.orgNum == user.orgNum } ?: return@forEach
            val name = client.skogDataClientDto.name
            // The logout destination gets the client's name and the user's org number, so only
            // that client is logged out.
            add(row(name, user.userName, action = go(AutoStartUserLogOut(SkogDataLogoutArguments(name, user.orgNum))), edit = "Log out"))
            // The agreement switch appears only when an agreement with this org number exists. If
            // there are several, the first one is used.
            agreements.firstOrNull { it.orgNum == user.orgNum }?.let {
                add(switch("Data processor agreement", it.clientName, it.enabled, ToggleOnOff(DataProcessorAgreementSetting(it.orgNum), it.enabled)))
            }
            // Each organisation setting becomes its own switch, keyed by org number and setting
            // key. A null anywhere along the chain adds none of these switches.
            client.orgSetting?.settings?.items?.forEach { setting ->
                add(switch(setting.title, setting.description, setting.value, ToggleOnOff(OrgSetting(user.orgNum, setting.key), setting.value)))
            }
            if (client.controlFileEnabled) {
                // Collects each machine's latest report and keeps the one with the largest
                // uploaded value, or null when there are none. uploaded is in seconds; multiplying
                // by 1000 gives the milliseconds that Date expects.
                val latest = client.controlFileReportsDto.mapNotNull { it.latestControlFileReportForMachine }.maxByOrNull { it.uploaded }
                // This text is shown when control files are enabled but no machine has a report
                // yet.
                val status = if (latest == null) getString(Res.string.noControlFileUploaded())
                else "${latest.fileName} uploaded " + SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(latest.uploaded * 1000))
                // The Upload button opens the machine files screen to pick a control file for this
                // user's org.
                add(row("Control file", status, RowRole.Folder, go(MachineFiles(MachineFilesArguments.PickControlFile(user.orgNum))), "Upload"))
            }
        }
        // isEmpty() checks the list being built. It is true only when no user matched a client,
        // and then a single placeholder row is added. The placeholder says there are no clients
        // when SkogData is enabled, and that SkogData is off when it is not.
        if (isEmpty()) add(row(if (skogDataEnabled) getString(Res.string.noClientsLoggedIn()) else "SkogData is off", null))
    }
    // The category's add button opens PickSkogDataClient, which logs in to one more client.
    return SettingCategory("SkogData clients", rows, go(PickSkogDataClient()))
}

/** The FeltBoks rows: connecting by itself, the boxes to pick from and adding one. */
fun JobSummary.buildFeltBoksSection(settings: SettingsDto): SettingCategory = SettingCategory(
    "FeltBoks",
    listOf(
        switch("Connect to the FeltBoks by itself", null, settings.autoConnectEnabled, ToggleOnOff(AutoConnectFeltBoks, settings.autoConnectEnabled)),
        row("FeltBoks", "Pick the FeltBoks to connect to", action = go(PickFeltBoks), edit = "Pick"),
    ),
    go(AddFeltBoks()),
)

/** The general settings: theme, language, tracking, position rate, no-go zones, map drawing, the device. */
suspend fun JobSummary.buildSettings(settings: SettingsDto, currentLanguage: ResultSource, hasGps: Boolean, languages: List<ResultSource>): SettingCategory {
    // this.settings is JobSummary's settings store, not the parameter called settings. The code
    // takes the flow's current first value and treats null as false.
    val graphicsBlending = this.settings.getMapsGraphicsBlendingFlow().first() ?: false
    val themes = ThemeMode.entries
    // Moves through the themes in turn, and the last one wraps to the first. For example, with
    // three entries, ordinal 2 gives (2 + 1) % 3 = 0.
    val nextTheme = themes[(settings.themeMode.ordinal + 1) % themes.size]
    // The list index is the smoothing level, 0 to 3. The shown level is clamped with coerceIn,
    // while a tap sends (level + 1) % 4. For example, level 3 goes to 0, and an out-of-range level
    // 5 shows the label for 3 but a tap sends 2.
    val levels = listOf(AppRes.S.smoothingLevelOff, AppRes.S.smoothingLevelLow, AppRes.S.smoothingLevelNormal, AppRes.S.smoothingLevelHigh).map { getString(it) }
    // The list index is the location rate level, 0 to 2. The shown level is clamped and a tap
    // sends (level + 1) % 3, so 2 goes to 0. Without GPS, " (no GPS)" is added to the shown rate.
    val rates = listOf(Res.string.locationRateMinimum(), Res.string.locationRateLow(), Res.string.locationRateNormal()).map { getString(it) }
    // The rows appear in this order. The language row's end text lists every offered language
    // joined by " / ", and a tap opens PickLanguage. The snooze row has a subtitle only while
    // snoozing is on.
    val rows = listOf(
        row("Theme", settings.themeMode.name, action = SetThemeMode(nextTheme), edit = "Change"),
        row("Language", currentLanguage.displayName, action = go(PickLanguage), edit = languages.joinToString(" / ") { it.displayName }),
        // On is a smoothing level above Off (the level below); the switch turns it Off or back to Normal.
        Setting(SettingsRow("Smooth the track", null, RowRole.Position, SwitchRowValue(settings.smoothingForTrackingEnabled)),
            SetSmoothingLevel(if (settings.smoothingForTrackingEnabled) 0 else 2)),
        row(getString(AppRes.S.smoothingLevelTitle), levels[settings.smoothingLevel.coerceIn(0, 3)], RowRole.Position, SetSmoothingLevel((settings.smoothingLevel + 1) % 4), "Change"),
        row(getString(Res.string.locationRateTitle()), rates[settings.locationRateLevel.coerceIn(0, 2)] + if (hasGps) "" else " (no GPS)", RowRole.Position,
            SetLocationRateLevel((settings.locationRateLevel + 1) % 3), "Change"),
        // isNoGoZones is whether the alarm is on (SyncSettingsRepository negates the stored off flag).
        switch("No-go zone alarm off", "No warning when the machine enters a no-go zone", !settings.isNoGoZones,
            ToggleOnOff(NoGoZonesDisabled, !settings.isNoGoZones), RowRole.Map),
        switch(getString(Res.string.noGoZonesSound()), null, settings.noGoZonesAlertSound, ToggleOnOff(NoGoZonesAlarmSound, settings.noGoZonesAlertSound)),
        row(getString(Res.string.noGoZonesSnooze()), if (settings.noGoZonesAlertSnooze) "Snoozed" else null, action = go(NoGoZonesSnoozeDialog), edit = "Snooze"),
        switch("Show no-go zones on the map", null, settings.isShowNoGoZonesLayer, ToggleOnOff(ShowZoGoZoneMapLayer, settings.isShowNoGoZonesLayer), RowRole.Map),
        switch(getString(Res.string.mapGraphicsBlending()), "Takes effect after a restart", graphicsBlending, ToggleOnOff(MapsGraphicsBlending, graphicsBlending), RowRole.Map),
        switch(getString(DefaultHolder.devicesManyUsers), null, settings.deviceUsedByMultipleUsers,
            ToggleOnOff(DeviceUsed("this device"), settings.deviceUsedByMultipleUsers)),
    )
    return SettingCategory("General", rows)
}

/** Sharing the position, and where to get help. */
suspend fun JobSummary.loadSharingSettings(): SettingCategory {
    // The sharing state is the first value of observeSettings, read when this is called. It does
    // not come from a SettingsDto passed in, as it does in the other builders.
    val sharePosition = settings.observeSettings().first().isSharePositionWithFriendsEnabled
    return SettingCategory(
        "Sharing and help",
        listOf(
            switch(getString(DefaultHolder.enableSharePosition), getString(DefaultHolder.enableSharePositionDescription), sharePosition, ToggleOnOff(SharePosition, sharePosition), RowRole.Position),
            row("Contact support", null, action = go(ContactSupport), edit = "Open"),
            row(getString(Res.string.userManual), null, action = go(UserManual), edit = "Open"),
        ),
    )
}

/** Admin settings (for an organisation admin) and deleting the user data; with developer mode on, the design pages and the test crash. */
fun JobSummary.buildSettingsPage(profile: Boolean, orgNumbers: Boolean, settings: SettingsDto, orgAdmin: Boolean): SettingCategory {
    // The admin row appears only when orgAdmin is true. The developer mode switch is always
    // present. The design pages and the test crash need profile. The delete button is always added
    // last, as a Button item rather than a Setting.
    val rows = buildList<SettingItem> {
        if (orgAdmin) add(row("Admin settings", null, action = go(AdminOverview), edit = "Open"))
        add(switch("Developer mode", null, settings.developerMenu, ToggleOnOff(DeveloperMode, settings.developerMenu)))
        if (profile) {
            add(row("Design: colours", null, action = go(DesignColors)))
            add(row("Design: components", null, action = go(DesignComponents)))
            add(row("Design: fonts", null, action = go(DesignFont)))
            add(row("Design: icons", null, action = go(DesignIcons)))
            // orgNumbers changes only this row's subtitle.
            add(row("Test crash", if (orgNumbers) "Crashes the program" else null, action = CrashNow))
        }
        // This Button item is drawn by renderSettingItem, not as a row card.
        add(Button("Delete all user data", "Removes jobs, files and settings from this machine.", DeleteAllUserData))
    }
    return SettingCategory("Advanced", rows)
}

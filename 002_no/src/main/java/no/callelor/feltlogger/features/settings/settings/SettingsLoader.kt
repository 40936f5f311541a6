/*
 * Builds the localized rows of the machine settings screen from a MachineSettings snapshot and
 * pairs each row with the actions it triggers. Every visible string comes from the suspending
 * client.getString, so all three methods must run in a coroutine. loadStatus turns an optional
 * launcher update into a caution alert, loadSettings puts the machine rows into one titled
 * category, and loadDisplayItems builds the fullscreen switch. The methods share no mutable state,
 * only the two constructor dependencies, so they can be called in any order.
 */
package no.callelor.feltlogger.features.settings.settings

import appresources.AppStrings
import appresources.jobAttachmentDirectory
import appresources.legacyLauncherUpdateMessage
import appresources.machine
import appresources.machineDirectory
import appresources.machineType
import appresources.mapRenderDataToggle
import appresources.mapRenderDataToggleMsg
import appresources.positionSource
import appresources.startAppFullScreen
import appresources.startAppFullScreenMsg
import appresources.updateAvailable
import commonresources.CommonStrings
import commonresources.edit
import commonresources.forwarder
import commonresources.harvester
import commonresources.notSet
import no.callelor.common.model.source.DataSource
import no.callelor.common.platform.isPlatformSupported
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.compose.components.alert.model.ReportLevel
import no.callelor.ui.design.system.widgets.settings.rows.RowLevel
import no.callelor.ui.design.system.widgets.settings.rows.RowRole
import no.callelor.ui.design.system.widgets.settings.rows.SettingsRow
import no.callelor.ui.design.system.widgets.settings.rows.SwitchRowValue
import no.callelor.ui.design.system.widgets.settings.rows.TextRowValue
import no.callelor.feltlogger.datasources.LauncherUpdate
import no.callelor.feltlogger.datasources.UpdateAvailable
import no.callelor.feltlogger.datasources.UpdateStatus
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.destination.MachineSerialGnssSetting
import no.callelor.feltlogger.features.settings.settings.items.DirectoryType
import no.callelor.feltlogger.features.settings.settings.model.FullscreenToggle
import no.callelor.feltlogger.features.settings.settings.model.MapLightToggle
import no.callelor.feltlogger.features.settings.settings.model.Navigate
import no.callelor.feltlogger.features.settings.settings.items.SetDirectory
import no.callelor.feltlogger.features.settings.settings.model.SetMachineRole
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.model.SettingEntry
import no.callelor.feltlogger.features.settings.settings.model.SettingGroup
import no.callelor.feltlogger.features.settings.settings.items.Setting as SettingItem
import no.callelor.feltlogger.features.settings.settings.model.StartUpdate
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.library.config.ConfigProvider
import no.callelor.library.machine.MachineRole
import no.callelor.library.config.machine.MachineSettings
import no.callelor.library.config.machine.gnss.NoGnssConnection
import no.callelor.library.config.machine.gnss.SerialGnssConnection

/**
 * client resolves string resources to text, and machineFiles supplies the production files source
 * used when the production directory row opens the file browser.
 */
class SettingsLoader(
	private val client: DataSource,
	private val machineFiles: ConfigProvider,
) {
	/**
	 * A null update gives a null alert, so callers show nothing; otherwise the legacy message
	 * template is filled with latestVersion through String.format.
	 */
	suspend fun loadStatus(update: LauncherUpdate?): LauncherUpdateAlert? {
		return update?.let {
			val title = client.getString(AppStrings.updateAvailable)
			val message = String.format(
				client.getString(AppStrings.legacyLauncherUpdateMessage),
				it.latestVersion
			)
			return@let LauncherUpdateAlert(
				title = title,
				message = message,
				level = ReportLevel.Caution
			)
		}
	}

	/**
	 * Rows are added in a fixed order: the optional update row, machine type, production
	 * directory, job attachment directory, position source, then the map switch, all inside one
	 * group.
	 */
	suspend fun loadSettings(
		machine: MachineSettings,
		light: Boolean,
		selfUpdate: UpdateStatus
	): SettingCategory {
		val machineTitle = client.getString(AppStrings.machine)
		val groups = mutableListOf<SettingGroup>()
		val items = mutableListOf<SettingEntry>()

		//Attach update
		if (selfUpdate is UpdateAvailable) {
			val title = client.getString(AppStrings.updateAvailable)
			val update = SettingsRow(
				title = title, subTitle = selfUpdate.version,
				role = RowRole.Update, level = RowLevel.Info
			)
			items.add(SettingItem(update, StartUpdate))
		}

		//Machine type
		val title = client.getString(AppStrings.machineType)
		// These when expressions list every MachineRole without an else, so a new role will not
		// compile until the label, the icon and the next role all handle it.
		val role1 = when (machine.machineRole) {
			MachineRole.NotSet -> client.getString(CommonStrings.notSet)
			MachineRole.Harvester -> client.getString(CommonStrings.harvester)
			MachineRole.Forwarder -> client.getString(CommonStrings.forwarder)
		}
		val roleIcon = when (machine.machineRole) {
			MachineRole.NotSet -> RowRole.Unknown
			MachineRole.Harvester -> RowRole.Harvester
			MachineRole.Forwarder -> RowRole.Forwarder
		}
		val item = SettingsRow(
			title = title,
			subTitle = role1,
			role = roleIcon
		)
		// Selecting the row moves on to the next machine role
		val nextRole = when (machine.machineRole) {
			MachineRole.NotSet -> MachineRole.Harvester
			MachineRole.Harvester -> MachineRole.Forwarder
			MachineRole.Forwarder -> MachineRole.NotSet
		}
		// The action carries the role after the current one, so Forwarder wraps round to NotSet
		// and three selections return to the starting role.
		items.add(SettingItem(item, SetMachineRole(nextRole)))

		//Directory
		val title1 = client.getString(AppStrings.machineDirectory)
		// A missing production directory is shown as the localized not-set text rather than an
		// empty subtitle.
		val subTitle1 = machine.productionDir ?: client.getString(CommonStrings.notSet)
		val item1 = SettingsRow(
			title = title1,
			subTitle = subTitle1,
			role = RowRole.Folder,
			value = TextRowValue(client.getString(CommonStrings.edit))
		)
		// With no directory yet, the row's main action asks for one starting from null; once a
		// directory is set, it opens the parsed production files instead.
		val action1 = if (machine.productionDir == null)
			SetDirectory(null, DirectoryType.ProductionDir)
		else
			Navigate(
				MachineFiles(
					MachineFilesArguments.ShowParsedProductionFiles(machineFiles.productionFilesSource())
				)
			)
		// The SetDirectory passed as the third argument holds the current path, so the directory
		// can still be changed after it has been set.
		items.add(
			SettingItem(
				item1,
				action1,
				SetDirectory(machine.productionDir, DirectoryType.ProductionDir)
			)
		)

		//Job attachment directory
		val title2 = client.getString(AppStrings.jobAttachmentDirectory)
		val subTitle2 = machine.jobAttachmentDir ?: client.getString(CommonStrings.notSet)
		val item2 = SettingsRow(
			title = title2,
			subTitle = subTitle2,
			role = RowRole.Folder,
			value = TextRowValue(client.getString(CommonStrings.edit))
		)
		// The job attachment row has null as its main action and only the SetDirectory action,
		// which starts from the current path or null.
		items.add(
			SettingItem(
				item2,
				null,
				SetDirectory(machine.jobAttachmentDir, DirectoryType.JobAttachmentDir)
			)
		)

		//Position source
		val title3 = client.getString(AppStrings.positionSource)
		val connection = machine.gnssConnection
		// Used as an expression, this when must cover every case of the connection type; for
		// example, port COM3 at baud 115200 gives Port: COM3, Baud: 115200bps.
		val subTitle3 = when (connection) {
			NoGnssConnection -> client.getString(CommonStrings.notSet)
			is SerialGnssConnection -> String.format(
				"Port: %s, Baud: %sbps",
				connection.port,
				connection.baudRate
			)
		}
		val item3 = SettingsRow(
			title = title3,
			subTitle = subTitle3,
			role = RowRole.Position,
			value = TextRowValue(client.getString(CommonStrings.edit))
		)
		// Position source is edited only by navigating to the serial GNSS setting, with an empty
		// string as its argument.
		items.add(SettingItem(item3, null, Navigate(MachineSerialGnssSetting(""))))

		//Toggle Light
		val title4 = client.getString(AppStrings.mapRenderDataToggle)
		val subTitle4 = client.getString(AppStrings.mapRenderDataToggleMsg)
		val item4 = SettingsRow(
			title = title4,
			subTitle = subTitle4,
			value = SwitchRowValue(light),
			role = RowRole.Map
		)
		// The toggle action pairs the MapLightToggle key with the current light value, the same
		// value the switch shows.
		items.add(SettingItem(item4, ToggleOnOff(MapLightToggle, light)))

		// The category is titled with the localized machine string and always holds exactly one
		// group.
		groups.add(SettingGroup(settingList = items))
		return SettingCategory(machineTitle, groups)
	}

	suspend fun loadDisplayItems(
		machine: MachineSettings,
	): List<SettingEntry> {
		val title = client.getString(AppStrings.startAppFullScreen)
		val message = client.getString(AppStrings.startAppFullScreenMsg)
		// The explanatory message is shown only where the platform is supported; elsewhere the row
		// gets an empty subtitle.
		val subTitle = if (isPlatformSupported()) message else null
		val item2 = SettingsRow(
			title = title,
			subTitle = subTitle ?: "",
			value = SwitchRowValue(machine.fullscreen),
			role = RowRole.Fullscreen
		)
		// The switch and its ToggleOnOff action both read machine.fullscreen, so the row and the
		// action start from the same state.
		return listOf(
			SettingItem(
				item2,
				ToggleOnOff(FullscreenToggle, machine.fullscreen)
			)
		)
	}
}

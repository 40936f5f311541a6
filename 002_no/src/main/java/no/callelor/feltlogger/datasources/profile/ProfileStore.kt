package no.callelor.feltlogger.datasources.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.source.DataSource
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto
import no.callelor.feltlogger.datasources.orgsettings.DataProcessorAgreementDataSource
import no.callelor.feltlogger.datasources.orgsettings.OrgSettingsDto
import no.callelor.feltlogger.features.settings.settings.PlatformSettingsDto
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.SaveAction
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import resources.Res
import resources.resetSettings
import resources.resetSettingsMessage
import resources.settings

/** The settings pages of a profile, in the order they are shown, and the launcher's update notice. */
data class ProfileSettings(
    val categories: List<SettingCategory>,
    val launcherUpdateAlert: LauncherUpdateAlert?,
)

/**
 * The setting pages of the machine's profile and the device switches kept with it.
 */
class ProfileStore internal constructor(
    private val settings: SettingsRepository,
    private val strings: DataSource,
    private val agreements: DataProcessorAgreementDataSource,
) {
    /** The data processor agreements of the clients. */
    fun observeAgreements(): Flow<List<DataProcessorAgreementSettingDto>> = agreements.observeAgreements()

    /** The organisation settings of the clients [orgs]. */
    fun observeAgreementsFor(vararg orgs: String): Flow<List<OrgSettingsDto>> = agreements.observeAgreementsFor(*orgs)

    /** Accepts or withdraws the data processor agreement with the client [orgNum]. */
    suspend fun setAgreement(orgNum: String, accepted: Boolean) = agreements.setAgreementFlag(orgNum, accepted)

    /** Sets the client [orgNum]'s organisation setting [key]. */
    suspend fun setOrgSetting(orgNum: String, key: String, value: Boolean) = agreements.updateAgreementSetting(orgNum, key, value)

    private val TAG = "ProfileStore"

    /**
     * The machine category as the platform settings build it, then the app category: the machine's
     * further switches and the row that asks to reset the settings (the screen confirms it before it
     * sends the reset).
     */
    fun observeProfiles(machine: PlatformSettingsDto): Flow<ProfileSettings> = flow {
        val appCategory = SettingCategory(
            categoryTitle = strings.getString(Res.string.settings),
            settingList = machine.additionalAppSettingsUiModel + Button(
                title = strings.getString(Res.string.resetSettings),
                info = strings.getString(Res.string.resetSettingsMessage),
                intent = SaveAction,
            ),
        )
        emit(ProfileSettings(listOf(machine.settingsCategory, appCategory), machine.launcherUpdateAlert))
    }

    /** Whether this device, [deviceName], is shared by several users. */
    suspend fun setDeviceUsed(deviceName: String, enabled: Boolean) {
        Logger.info(TAG, "Device $deviceName used by several users: $enabled")
        settings.setDeviceUsedByMultipleUsers(enabled)
    }

    /** Whether the field box [deviceId] ([deviceName]) is connected to by itself. */
    suspend fun setAutoConnect(deviceId: String, deviceName: String, enabled: Boolean) {
        Logger.info(TAG, "Auto connect to $deviceName ($deviceId): $enabled")
        settings.setFeltboksAutoConnect(enabled)
    }
}

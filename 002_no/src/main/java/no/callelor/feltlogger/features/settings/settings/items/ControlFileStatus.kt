package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.status.message.StatusMessageUiModel as IconSpec

/**
 * A row in the settings list that have some info. Appears as a list of title on top of a subtitle.
 *
 * @property title header text for row
 * @property summary subheader text for row
 * @property statusMessageUiModel optional status message
 * @property icon icon for row
 */
data class ControlFileStatus(val title: String, val summary: String, val statusMessageUiModel: IconSpec?, val icon: DesignIcon) : SettingItem()

package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.ui.design.system.widgets.settings.rows.SettingsRow as FormField

/**
 * A single settings row
 *
 * @property uiItem what to show in the row
 * @property itemIntent optional action for the row
 * @property buttonIntent optional action for the row's button
 */
data class Setting(val uiItem: FormField,
                   val itemIntent: SettingsAction? = null,
                   val buttonIntent: SettingsAction? = null) : SettingItem()

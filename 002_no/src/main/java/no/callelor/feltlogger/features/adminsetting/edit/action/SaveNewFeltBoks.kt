/*
 * Action holding a String org number, ConfigText ssid, password and alias, and a FeltBoxType.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

import no.callelor.common.model.config.ConfigText

data class SaveNewFeltBoks(
    val orgNum: String,
    val ssid: ConfigText,
    val password: ConfigText,
    val alias: ConfigText,
    val machineType: FeltBoxType
) : AdminEditAction()

/*
 * Holds the editable state of one box: org number, alias, SSID and password texts, machine type
 * choice, an optional delete intent and an optional error message.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

import no.callelor.common.model.config.ConfigText

data class EditFeltBoksUiModel(
    val orgNum: String,
    val alias: ConfigText,
    val ssid: ConfigText,
    val password: ConfigText,
    val machineType: MachineType,
    val deleteIntent: DeleteBox?,
    val errorMessage: String? = null
)

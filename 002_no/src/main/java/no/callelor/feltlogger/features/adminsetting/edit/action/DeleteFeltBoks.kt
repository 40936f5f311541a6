/*
 * Action carrying a single box id; data class equality compares that id.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

data class DeleteFeltBoks(
    val boxId : Long
) : AdminEditAction()

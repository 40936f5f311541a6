/*
 * Pairs a display title with the FeltBoxType it represents.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

data class MachineItem(
    val title: String,
    val type: FeltBoxType
)

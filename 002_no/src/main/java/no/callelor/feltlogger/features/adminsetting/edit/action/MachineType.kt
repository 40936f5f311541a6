/*
 * Groups selectable MachineItem entries under one title and records the currently selected
 * FeltBoxType.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

data class MachineType(
    val title: String,
    val items: List<MachineItem>,
    val selectedType: FeltBoxType
)

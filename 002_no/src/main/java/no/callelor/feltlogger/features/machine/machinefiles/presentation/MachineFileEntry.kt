package no.callelor.feltlogger.features.machine.machinefiles.presentation

/**
 * One machine file as the list shows it: its name, where it lies, its date and size as text, and
 * what choosing it does.
 */
data class MachineFileEntry(
    val name: String,
    val fullPath: String,
    val date: String,
    val sizeData: String,
    val displayName: String,
    val intent: MachineFilesIntent,
)

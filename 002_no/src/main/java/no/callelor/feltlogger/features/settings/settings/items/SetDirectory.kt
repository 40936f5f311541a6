package no.callelor.feltlogger.features.settings.settings.items

/**
 * Action asking for a directory of the given type; initialDirectory is null when no starting
 * directory is set.
 */
data class SetDirectory(
    val initialDirectory: String?,
    val type: DirectoryType
) : SettingsAction() {
    /** The folder the picker opens in: [initialDirectory]. */
    val directory: String? get() = initialDirectory
}

package no.callelor.feltlogger.datasources.flow

/**
 * The colour theme the user chose. It is stored in the preferences by its name in lowercase
 * (key()), and Auto follows the system's theme.
 */
enum class ThemeMode {
    Auto,
    Light,
    Dark;

    /** The string stored in the preferences. */
    fun key(): String = name.lowercase()

    companion object {
        /** Reads a stored key back; a missing or unknown string is Auto. */
        fun fromString(value: String?): ThemeMode = entries.firstOrNull { it.key() == value } ?: Auto
    }
}

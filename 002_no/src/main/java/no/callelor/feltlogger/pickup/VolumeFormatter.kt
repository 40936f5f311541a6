/*
 * Formats nullable volume numbers as text in the default locale and gives an empty string for
 * null. For 7.25, the three formats give "7", "7.25 m³" and "7.250 m³/st".
 */
package no.callelor.feltlogger.pickup

/**
 * Common formatting procedures for volume related values
 */
object VolumeFormatter {
    fun formatInteger(int: Double?): String =
        if (int != null) {
            "%.0f".format(int)
        } else {
            ""
        }

    fun formatVolume(volume: Double?): String =
        if (volume != null) {
            "${"%.2f".format(volume)} m³"
        } else {
            ""
        }

    fun formatStackVolume(stackVolume: Double?): String =
        if (stackVolume != null) {
            "${"%.3f".format(stackVolume)} m³/st"
        } else {
            ""
        }
}

/*
 * Argument carrying an ssid, serializable by both kotlinx.serialization and java.io.
 */
package no.callelor.feltlogger.features.settings.machine

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class MachineSerialGNSSSettingArguments(
    private val ssid: String,
) : Serializable

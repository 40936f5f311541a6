/*
 * Carries the ssid and password so both kotlinx.serialization and Java serialization can handle
 * them.
 */
package no.callelor.feltlogger.features.machine.addfeltboks.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class AddFeltBoksArguments(
    val ssid: String,
    val password: String
) : JavaSerializable

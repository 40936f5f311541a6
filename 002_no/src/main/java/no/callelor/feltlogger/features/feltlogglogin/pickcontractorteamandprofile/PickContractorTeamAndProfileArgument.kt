/*
 * A navigation argument holding the pick type, serializable by kotlinx.serialization and by Java.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlinx.serialization.Serializable

@Serializable
data class PickContractorTeamAndProfileArgument(val pickType: PickContractorTeamAndProfileType) : java.io.Serializable

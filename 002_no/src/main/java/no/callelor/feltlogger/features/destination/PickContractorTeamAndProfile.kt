/*
 * Destination that opens the contractor, team and profile picker as a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileArgument
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileScreen
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileType

/**
 * The pick type is wrapped in the screen's argument, and as a data class, two destinations with
 * the same type compare equal.
 */
data class PickContractorTeamAndProfile(val pickType: PickContractorTeamAndProfileType) :
    ScreenAction(screen = PickContractorTeamAndProfileScreen(PickContractorTeamAndProfileArgument(pickType)), slideIn = ScreenPresentation.BottomSheet)

/*
 * Screen destination for EditTeamNavigationScreen that forwards the nullable idToEdit unchanged.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamNavigationScreen

data class AdminEditTeam(
  val idToEdit: Long?
) : ScreenAction(screen = EditTeamNavigationScreen(idToEdit))

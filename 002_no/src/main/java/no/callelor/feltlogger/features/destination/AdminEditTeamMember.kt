/*
 * Screen destination for EditTeamMemberNavigationScreen that forwards the nullable idToEdit
 * unchanged to it.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberNavigationScreen

data class AdminEditTeamMember(
  val idToEdit: Long?
) : ScreenAction(screen = EditTeamMemberNavigationScreen(idToEdit))

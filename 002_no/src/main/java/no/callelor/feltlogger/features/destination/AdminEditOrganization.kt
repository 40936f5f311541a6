/*
 * Screen destination for EditOrgNavigationScreen that passes the nullable orgNum string straight
 * to the screen.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.edit.screen.EditOrgNavigationScreen

data class AdminEditOrganization(
  val orgNum: String?
) : ScreenAction(screen = EditOrgNavigationScreen(orgNum))

/*
 * Screen destination for EditSkogDataLoginNavigationScreen; idToEdit, which may be null, goes
 * straight to the screen.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.edit.login.EditSkogDataLoginNavigationScreen

data class AdminEditSkogDataLogin(
  val idToEdit: Long?
) : ScreenAction(screen = EditSkogDataLoginNavigationScreen(idToEdit))

/*
 * Screen destination for EditFeltBoksScreen that forwards the nullable idToEdit unchanged.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.edit.flow.EditFeltBoksScreen

data class AdminEditFeltBoks(
  val idToEdit: Long?
) : ScreenAction(screen = EditFeltBoksScreen(idToEdit))

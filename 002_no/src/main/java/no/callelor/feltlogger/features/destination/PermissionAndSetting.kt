/*
 * Destination wrapping a single PermissionRequest; toGreenBoxAction maps it to the
 * PermissionAndSetting action type.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.library.permission.request.PermissionRequest

data class PermissionAndSetting(
  val request: PermissionRequest,
) : Destination()

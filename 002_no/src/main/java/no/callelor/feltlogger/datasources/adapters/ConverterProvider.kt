/*
 * Holds one shared converter instance for each model type: HarvestRole and DeviationStatus map to
 * Long codes, and AttachmentLocation maps to String codes, all typed as b_2.
 */
package no.callelor.feltlogger.datasources.adapters

import b.a.a.b_2
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

val harvestRoleConverter: b_2<HarvestRole, Long> = HarvestRoleConverter()
val forwardStateConverter: b_2<DeviationStatus, Long> = ForwardStateConverter()
val hostingModeConverter: b_2<AttachmentLocation, String> = HostingModeConverter()

/*
 * Wraps an ArcGISEvents value as a map intent with debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.ArcGISEvents

data class ArcGISEventAction(val event: ArcGISEvents) : MapIntent(false)

/*
 * Map intent carrying a navigation Event as its destination, with debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.navigation.Event

data class NavigateTo(val destination: Event) : MapIntent(false)

/*
 * Root of all navigation events, carrying back-stack flags that default to false.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.common.model.navigation.Event

sealed class Destination(
    open val clearBackStack: Boolean = false,
    open val popOnce: Boolean = false,
) : Event

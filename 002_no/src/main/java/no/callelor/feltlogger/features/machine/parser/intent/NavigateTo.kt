/*
 * A parser intent that carries the destination to navigate to.
 */
package no.callelor.feltlogger.features.machine.parser.intent

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) :
    ParserIntent()

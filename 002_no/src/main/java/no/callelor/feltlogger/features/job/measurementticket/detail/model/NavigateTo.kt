/*
 * Intent that carries a destination; the destination property is visible only inside its module.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(internal val destination: Destination) : Intent()

/*
 * Action wrapping a destination, which the loader uses for form-engine navigation.
 */
package no.callelor.feltlogger.features.job.forestfire

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination): JobAction()

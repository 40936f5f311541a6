/*
 * Intent to navigate from the attachment screen to the given destination.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : AttachmentIntent()

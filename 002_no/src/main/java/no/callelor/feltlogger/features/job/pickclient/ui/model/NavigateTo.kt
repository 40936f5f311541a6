/*
 * Intent that sends the user to the given destination.
 */
package no.callelor.feltlogger.features.job.pickclient.ui.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : PickClientIntent()

/*
 * An action that asks for navigation to the given destination.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : RemainingTasksAction()

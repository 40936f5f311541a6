/*
 * Intent asking the screen to move to the given destination.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : MachineFilesIntent()

/*
 * Sealed root of every intent accepted by MachineFilesViewModel.onIntent.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

sealed class MachineFilesIntent

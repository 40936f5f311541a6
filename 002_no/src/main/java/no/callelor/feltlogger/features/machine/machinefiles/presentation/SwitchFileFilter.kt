/*
 * Stateless singleton intent to toggle the file filter, carrying no data.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data object SwitchFileFilter : MachineFilesIntent()

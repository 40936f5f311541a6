/*
 * Stateless singleton intent; as a data object, every use compares equal.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data object Retry : MachineFilesIntent()

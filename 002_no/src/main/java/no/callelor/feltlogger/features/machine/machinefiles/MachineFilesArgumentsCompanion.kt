/*
 * Declares an empty singleton object with no members, state or behaviour.
 */
package no.callelor.feltlogger.features.machine.machinefiles

object MachineFilesArgumentsCompanion

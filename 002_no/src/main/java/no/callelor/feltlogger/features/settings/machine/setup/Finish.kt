/*
 * Action with no data; as a data object it is a single instance.
 */
package no.callelor.feltlogger.features.settings.machine.setup

internal data object Finish : MachineSetupAction()

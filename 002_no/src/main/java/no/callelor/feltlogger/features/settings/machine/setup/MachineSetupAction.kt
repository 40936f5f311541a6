/*
 * Sealed base, so every action subclass must sit in this package and module.
 */
package no.callelor.feltlogger.features.settings.machine.setup

sealed class MachineSetupAction

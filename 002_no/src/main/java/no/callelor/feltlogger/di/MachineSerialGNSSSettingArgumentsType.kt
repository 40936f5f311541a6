/*
 * Empty TypeReference subclass over MachineSerialGNSSSettingArguments, the argument type keying
 * the machine settings factory binding.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.machine.MachineSerialGNSSSettingArguments
import org.c.b.w as TypeReference

class MachineSerialGNSSSettingArgumentsType : TypeReference<MachineSerialGNSSSettingArguments>()

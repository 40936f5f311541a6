/*
 * Subclasses TypeReference with MachineSettingsViewModel despite the class name's singular
 * Setting.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.machine.MachineSettingsViewModel
import org.c.b.w as TypeReference

class MachineSettingViewModelType : TypeReference<MachineSettingsViewModel>()

/*
 * Names a concrete w subclass typed with MachineSettingDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.machine.MachineSettingDataSource
import org.c.b.w

class TypedHolder32 : w<MachineSettingDataSource>()

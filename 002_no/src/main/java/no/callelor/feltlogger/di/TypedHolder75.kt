/*
 * Concrete subclass of w typed with MachineSettingDataSource, matching TypedHolder32.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.machine.MachineSettingDataSource
import org.c.b.w

class TypedHolder75 : w<MachineSettingDataSource>()

/*
 * Names a concrete w subclass whose type argument is MachineSetupMapper.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupMapper
import org.c.b.w

class TypedHolder02 : w<MachineSetupMapper>()

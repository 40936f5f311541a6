/*
 * Names a w subclass whose type argument is MachineFilesRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesRepository
import org.c.b.w

class TypedHolder38 : w<MachineFilesRepository>()

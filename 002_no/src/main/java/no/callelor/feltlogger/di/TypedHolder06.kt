/*
 * Concrete w subclass pinning AutoSetMachineSettingsRepository as the type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import org.c.b.w

class TypedHolder06 : w<AutoSetMachineSettingsRepository>()

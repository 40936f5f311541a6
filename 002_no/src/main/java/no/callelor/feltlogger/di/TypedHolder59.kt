/*
 * Concrete subclass of w typed with AutoSetMachineSettingsRepository once more.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import org.c.b.w

class TypedHolder59 : w<AutoSetMachineSettingsRepository>()

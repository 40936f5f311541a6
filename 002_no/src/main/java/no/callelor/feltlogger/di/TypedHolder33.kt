/*
 * Concrete subclass of w bound to AutoSetMachineSettingsRepository again.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import org.c.b.w

class TypedHolder33 : w<AutoSetMachineSettingsRepository>()

/*
 * Concrete w subclass fixing LegacyLauncherUpdateDataSource as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.LegacyLauncherUpdateDataSource
import org.c.b.w

class TypedHolder35 : w<LegacyLauncherUpdateDataSource>()

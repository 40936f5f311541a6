/*
 * Names a w subclass bound to AppConfigLoader, as TypedHolder21 does.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import org.c.b.w

class TypedHolder62 : w<AppConfigLoader>()

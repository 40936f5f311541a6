/*
 * Names a w subclass that fixes AppConfigLoader as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import org.c.b.w

class TypedHolder21 : w<AppConfigLoader>()

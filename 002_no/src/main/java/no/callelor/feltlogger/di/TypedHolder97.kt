/*
 * Names a w subclass fixing AppConfigLoader, like TypedHolder62.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import org.c.b.w

class TypedHolder97 : w<AppConfigLoader>()

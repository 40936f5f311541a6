/*
 * Empty subclass of w (imported as TypeReference), fixing its type argument to AppConfigLoader.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import org.c.b.w as TypeReference

class AppConfigLoaderType : TypeReference<AppConfigLoader>()

/*
 * Concrete subclass of w fixing AppConfigService as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigService
import org.c.b.w

class TypedHolder61 : w<AppConfigService>()

/*
 * Concrete w subclass typed with the map IdentifyService.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.IdentifyService
import org.c.b.w

class TypedHolder94 : w<IdentifyService>()

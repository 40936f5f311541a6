/*
 * Its type argument is IdentifyService; the class adds no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.IdentifyService
import org.c.b.w

class MapDatasourceKey : w<IdentifyService>()

/*
 * Carries MapStateManager as w's type argument, for type-token lookups.
 */
package no.callelor.feltlogger.features.navigation

import no.callelor.feltlogger.datasources.map.state.MapStateManager
import org.c.b.w

class MapDataSourceTypeToken : w<MapStateManager>()

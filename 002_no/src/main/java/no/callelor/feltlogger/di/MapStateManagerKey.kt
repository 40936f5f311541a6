/*
 * A subclass of w typed to MapStateManager, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.state.MapStateManager
import org.c.b.w

class MapStateManagerKey : w<MapStateManager>()

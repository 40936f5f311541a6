/*
 * Declares a subclass of w that takes MapStateManager as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.state.MapStateManager
import org.c.b.w

class MapStateManagerBindingProvider : w<MapStateManager>()

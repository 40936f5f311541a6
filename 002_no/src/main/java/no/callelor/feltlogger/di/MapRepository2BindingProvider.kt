/*
 * Declares a subclass of w that takes MapRepository2 as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.flow.MapRepository2
import org.c.b.w

class MapRepository2BindingProvider:w<MapRepository2>()

package no.callelor.feltlogger.features.map.flow

import org.c.b.w

/**
 * Subclass of w typed to MapViewModel, adding no members of its own.
 */
class MapViewModelRegistry : w<MapViewModel>()

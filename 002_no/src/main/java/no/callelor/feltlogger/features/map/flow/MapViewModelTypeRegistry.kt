package no.callelor.feltlogger.features.map.flow

import org.c.b.w

/**
 * Subclass of w typed to MapViewModel, with no members of its own.
 */
class MapViewModelTypeRegistry : w<MapViewModel>()

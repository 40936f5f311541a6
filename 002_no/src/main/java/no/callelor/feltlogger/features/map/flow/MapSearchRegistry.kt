package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.features.map.mapfeature.MapSearchViewModel
import org.c.b.w

/**
 * Subclass of w typed to MapSearchViewModel, adding no members of its own.
 */
class MapSearchRegistry : w<MapSearchViewModel>()

package no.callelor.feltlogger.di

import no.callelor.feature.map.mapfeatures.data.MapFeatureRepository
import org.c.b.w as TypeReference

/**
 * A runtime-retained type token for MapFeatureRepository, used by Kodein lookups.
 */
class MapFeatureRepositoryType : TypeReference<MapFeatureRepository>()

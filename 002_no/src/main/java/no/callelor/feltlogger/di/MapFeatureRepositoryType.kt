package no.callelor.feltlogger.di

import no.callelor.feature.map.mapfeatures.data.MapFeatureRepository
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for MapFeatureRepository, used by Kodein lookups.
 */
class MapFeatureRepositoryType : TypeReference<MapFeatureRepository>()

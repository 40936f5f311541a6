/*
 * Type argument is features.map.flow.MapRepository, imported under the alias MapFeatureRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.flow.MapRepository as MapFeatureRepository
import org.c.b.w as TypeReference

class MapFeatureRepositoryType : TypeReference<MapFeatureRepository>()

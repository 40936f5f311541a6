/*
 * Subclasses w with FeatureFormEngineRepository, which is imported under the alias
 * FeatureRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.formengine.data.FeatureFormEngineRepository as FeatureRepository
import org.c.b.w

class FeatureRepositoryBindingProvider:w<FeatureRepository>()

package no.callelor.feltlogger.di

import no.callelor.feature.source.base.FeatureSource
import org.c.b.w

/**
 * Subclass of w fixed to FeatureSource; it adds no members.
 */
class FeatureSourceBindingProvider : w<FeatureSource>()

/*
 * Declares a subclass of w with FeatureSource, as FeatureSourceBindingProvider also does.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import org.c.b.w

class FeatureSourceProvider: w<FeatureSource>()

/*
 * Declares a subclass of w with FeatureSource, the same type FeatureSourceProvider uses.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import org.c.b.w

class FeatureSourceBindingProvider : w<FeatureSource>()

/*
 * Concrete w subclass typed with FeatureDataSource as its argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.datasource.FeatureDataSource
import org.c.b.w

class TypedHolder90 : w<FeatureDataSource>()

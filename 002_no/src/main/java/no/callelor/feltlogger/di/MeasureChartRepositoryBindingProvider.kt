/*
 * Declares a subclass of w that takes MeasureChartRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.flow.MeasureChartRepository
import org.c.b.w

class MeasureChartRepositoryBindingProvider : w<MeasureChartRepository>()

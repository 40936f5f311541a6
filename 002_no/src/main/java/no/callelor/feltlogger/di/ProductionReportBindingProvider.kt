/*
 * Declares a subclass of w that takes ProductionReportRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import org.c.b.w

class ProductionReportBindingProvider : w<ProductionReportRepository>()

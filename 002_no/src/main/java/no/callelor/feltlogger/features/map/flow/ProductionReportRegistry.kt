package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import org.c.b.w

/**
 * Subclass of w typed to ProductionReportRepository, declaring no members of its own.
 */
class ProductionReportRegistry : w<ProductionReportRepository>()

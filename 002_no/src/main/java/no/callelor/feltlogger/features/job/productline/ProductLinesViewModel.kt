package no.callelor.feltlogger.features.job.productline

/** The product lines screen's model, as ProductLinesNavigationScreen names it. */
typealias ProductLinesViewModel = JobViewModel

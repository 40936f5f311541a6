package no.callelor.feltlogger.pickup

/**
 * The picked pickup location was cleared: the report shows every location again.
 */
data object EmptyIntent : ReportAction()

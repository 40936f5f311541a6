package no.callelor.feltlogger.pickup

/**
 * The pickup-location sheet was dismissed without a location chosen.
 */
data object ClickEvent : ReportAction()

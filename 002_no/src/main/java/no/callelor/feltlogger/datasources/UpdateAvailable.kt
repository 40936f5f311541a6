package no.callelor.feltlogger.datasources

/** An update check that found a newer version. */
typealias UpdateAvailable = Available

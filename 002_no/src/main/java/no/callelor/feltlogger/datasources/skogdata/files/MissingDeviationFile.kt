package no.callelor.feltlogger.datasources.skogdata.files

/**
 * A lookup ran and found no deviation file among the order's attachments.
 */
data object MissingDeviationFile : FileStatus()

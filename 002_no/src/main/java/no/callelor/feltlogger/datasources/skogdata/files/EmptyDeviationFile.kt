package no.callelor.feltlogger.datasources.skogdata.files

/**
 * The state before any lookup has run: nothing is known about the file yet.
 */
data object EmptyDeviationFile : FileStatus()

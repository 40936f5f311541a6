@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package no.callelor.feltlogger

import no.callelor.library.logging.LogDataSource

import org.kodein.type.TypeReference

/**
 * Token for the log data source.
 */
internal class LogDataSourceToken : TypeReference<LogDataSource>()

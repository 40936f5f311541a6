/*
 * Sealed base giving every search state a query and a hint; EmptySearch always sets the query to
 * empty.
 */
package no.callelor.feltlogger.features.job.model

sealed class SearchState(val query: String, val hint: String)

/*
 * Job action carrying a query, the only action here that passes true to JobAction.
 */
package no.callelor.feltlogger.features.job.model

data class Search(val query: String) : JobAction(true)

/*
 * Pairs a pending boolean result with a label that names the work behind it.
 */
package no.callelor.feltlogger.cache

import kotlinx.coroutines.Deferred

data class AsyncData(val deferred: Deferred<Boolean>, val type: String)

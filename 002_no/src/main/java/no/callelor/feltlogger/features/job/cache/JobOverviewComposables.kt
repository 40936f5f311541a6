/*
 * Holds one composable slot lambda that draws nothing when run.
 */
package no.callelor.feltlogger.features.job.cache

import androidx.compose.runtime.Composable

object JobOverviewComposables {

    // Empty slot content
    val Content: @Composable androidx.compose.b.e.E.() -> Unit = {}
}

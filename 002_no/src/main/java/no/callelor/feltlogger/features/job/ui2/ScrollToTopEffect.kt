/*
 * A suspend helper that logs a "scroll_to_top" performance event before calling a(0) on the given
 * scroll state.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.b.f.G
import no.callelor.feltlogger.geo.dto.logPerformance
import obfshim.*

suspend fun ScrollToTopEffect(scrollState: G) {
    logPerformance("scroll_to_top")
    scrollState.a(0)
}

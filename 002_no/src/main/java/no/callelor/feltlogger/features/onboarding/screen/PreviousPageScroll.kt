package no.callelor.feltlogger.features.onboarding.screen

import androidx.compose.b.g.P
import obfshim.*

// Animates the pager to the page before the current one.
internal suspend fun P.scrollToPreviousPage() {
    // On the first page this would ask for page -1, so the caller checks for page 0 before calling
    // it.
    a(t() - 1)
}

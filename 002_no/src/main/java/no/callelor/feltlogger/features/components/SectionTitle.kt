package no.callelor.feltlogger.features.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import no.callelor.feltlogger.features.design.SectionHeader

/**
 * The title over a group of samples: the design catalogue's SectionHeader, in the form the
 * lowered samples call it (with their composer and change flags for the title).
 */
fun SectionTitle(title: String, composer: Composer, changed: Int) {
    (sectionTitle as ComposableLambda).invoke(title, composer, changed)
}

private val sectionTitle: @Composable (String) -> Unit = { title -> SectionHeader(title) }

/*
 * Shares a nullable ValueMerger with composables, and the default holds none.
 */
package no.callelor.results

import androidx.compose.d.G
import androidx.compose.d.bm
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val LocalValueMerger: bm<ValueMerger?> = G.a {
    defaultValueMerger()
}

/**
 * The same merger instance survives recomposition at this call site.
 */
@Composable
internal fun rememberValueMerger() = remember { ValueMerger() }

private fun defaultValueMerger(): ValueMerger? {
    return null
}

package no.callelor.feltlogger.jobitemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * [JobItemCard] as the list content that is kept in its compiled form calls it (with the composer
 * and its change flags): it draws the same card.
 */
@Suppress("UNCHECKED_CAST")
fun JobItemCard(item: JobItemUiModel, isExpanded: Boolean, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { JobItemCard(item, isExpanded) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

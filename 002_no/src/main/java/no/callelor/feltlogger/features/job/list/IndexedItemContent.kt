/*
 * Adapts a span callback that needs the item itself to the lazy grid's (scope, index) span
 * signature by looking the item up in items at that index.
 */
package no.callelor.feltlogger.features.job.list

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndexedItemContent(
  private val itemContent: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
  private val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
    itemContent(scope, index, items[index])
}

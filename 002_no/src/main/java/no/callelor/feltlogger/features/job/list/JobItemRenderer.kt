/*
 * Renders one lazy grid cell per FeatureItem: the grid passes an index, the item at that index is
 * looked up, and its runtime type decides which sheet is drawn. Each sheet gets the shared
 * onAction callback for job actions.
 */
package no.callelor.feltlogger.features.job.list

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.job.forestfire.CurrentFeature
import no.callelor.feltlogger.features.job.forestfire.FeatureItem
import no.callelor.feltlogger.features.job.forestfire.PdfFeature
import no.callelor.feltlogger.features.job.forestfire.JobAction as Event2

class JobItemRenderer(
  private val items: List<FeatureItem>,
  private val onAction: ((Event2) -> Unit)
) : @Composable (LazyGridItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyGridItemScope, index: Int) {
    val item = items[index]
    when (item) {
      is CurrentFeature -> OptionSheet(
        onAction = onAction,
        item = item,
      )

      is PdfFeature -> DetailSheet(
        onAction = onAction,
        item = item,
      )
    }
  }
}

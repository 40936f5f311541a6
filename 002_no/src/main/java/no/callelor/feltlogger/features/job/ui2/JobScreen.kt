/*
 * Renders the job screen from the view model's UI state inside an AppScaffold, choosing insets by
 * isCompact and taking the back and toolbar actions from the header when it is an OrderContent.
 * The body switches on screen.content: an order shows a scrollable list with a scroll-to-top
 * button, and a detail shows DetailPane. Every user action goes back through viewModel.onAction.
 * Confirm dialogs take a separate path: a LaunchedEffect fills the remembered confirmDialog state
 * from the view model's intents, and ConfirmDialogHost reads that same state.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.b.e.a
import androidx.compose.b.e.c
import androidx.compose.b.e.d
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.fw
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.core.ui.compose.ToolbarButton
import no.callelor.core.ui.compose.layout.scaffold.AppScaffold
import no.callelor.core.ui.compose.layout.scaffold.appScaffoldWindowInsets
import no.callelor.core.ui.compose.layout.screen.ScreenLayout
import no.callelor.core.ui.compose.scroll.ScrollToTopButton
import no.callelor.core.ui.compose.state.collectState
import no.callelor.feltlogger.features.destination.model.DefaultDestination
import no.callelor.feltlogger.features.job.overview.JobOverviewViewModel
import no.callelor.feltlogger.features.job.overview.model.ConfirmDialogState
import no.callelor.feltlogger.features.job.overview.model.DetailContent
import no.callelor.feltlogger.features.job.overview.model.HeaderAction
import no.callelor.feltlogger.features.job.overview.model.ItemSelected
import no.callelor.feltlogger.features.job.overview.model.JobAction
import no.callelor.feltlogger.features.job.overview.model.Navigate
import no.callelor.feltlogger.features.job.overview.model.OrderContent
import obfshim.clean.*

@Composable
fun JobContent(viewModel: JobOverviewViewModel, isCompact: Boolean, isSelected: Boolean) {
  val screen = collectState(viewModel.uiState).value
  val listEvents = viewModel.listEvents
  val onAction: (JobAction) -> Unit = { viewModel.onAction(it) }
  // Starts as null, so no dialog shows until the view model emits one.
  val confirmDialog = remember { mutableStateOf<ConfirmDialogState?>(null) }
  // The key is a constant, so the collector starts once and keeps running while JobContent stays
  // composed.
  LaunchedEffect("locale_navigation") { ConfirmDialogEffect(viewModel, confirmDialog) }
  // This one list state is shared by OrderList and ScrollToTopButton, so both act on the same
  // scroll position.
  val listState = rememberLazyListState()
  // The safe cast gives null for any other header type, which leaves onBack null and hides the
  // toolbar button.
  val headerAction = (screen.header as? OrderContent)?.headerAction
  val title = screen.title
  val subtitle = screen.subtitle
  val topBarInsets = if (isCompact) {
    fw.a
  } else {
    WindowInsets.d
  }
  val contentInsets = if (isCompact) {
    WindowInsets(left = 0.dp)
  } else {
    appScaffoldWindowInsets()
  }
  // With no header action there is no back callback to pass.
  val onBack: (() -> Unit)? = if (headerAction != null) {
    { onAction(headerAction.action) }
  } else {
    null
  }
  // Add always navigates to DefaultDestination, whatever content is shown.
  val onAdd: () -> Unit = { onAction(Navigate(DefaultDestination)) }
  AppScaffold(
    title = title,
    subtitle = subtitle,
    onAdd = onAdd,
    onBack = onBack,
    topBarInsets = topBarInsets,
    contentInsets = contentInsets,
    actions = { JobItemsSection(isSelected, headerAction, onAction) },
  ) {
    // Any item click sends the same ItemSelected action, without saying which item.
    ScreenLayout(screen, onItemClick = { onAction(ItemSelected) }) {
      Box(Modifier.c()) {
        when (val content = screen.content) {
          is OrderContent -> {
            // Restarts whenever another order is shown
            LaunchedEffect("order_key_" + content.id) { listState.scrollToItem(0) }
            // Comparing with true also covers a null headerAction: null != true, so the list
            // shows, and it is hidden only while isActive is true.
            if (content.headerAction?.isActive != true) {
              OrderList(
                content = content,
                listEvents = listEvents,
                listState = listState,
                isSelected = isSelected,
                onAction = onAction,
              )
              ScrollToTopButton(Modifier.align(Alignment.f), listState)
            }
          }
          is DetailContent -> {
            Box(Modifier.c().a(bottom = 0.dp)) {
              DetailPane(Modifier.align(Alignment.e), content, onAction)
            }
          }
        }
      }
    }
  }
  val onNavigate: (JobAction) -> Unit = { viewModel.onAction(it) }
  // The host reads the state that ConfirmDialogEffect fills, and it sends its actions to the same
  // viewModel.onAction.
  ConfirmDialogHost(confirmDialog, onNavigate)
}

@Composable
private fun JobItemsSection(isSelected: Boolean, headerAction: HeaderAction?, onAction: (JobAction) -> Unit) {
  // The button needs both a selected screen and a header action, and it stays disabled while that
  // action is active.
  if (isSelected && headerAction != null) {
    ToolbarButton(
      enabled = !headerAction.isActive,
      onClick = { onAction(headerAction.action) },
    )
  }
}

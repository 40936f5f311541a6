/*
 * Shows a banner fed by the toast service's events, which are collected twice: once mapped to Show
 * or Hide, and once filtered down to messages. Both results live in remembered state that the
 * banner reads, and showToast changes only the layout.
 */
package no.callelor.notice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.toast.ToastState
import no.callelor.ui.theme.LayoutDimens

@Composable
fun ToastHost(toastService: ToastService, showToast: Boolean = false) {
    // A non-message event sets Hide but leaves this untouched, so the last message text stays in
    // state while the banner is hidden.
    val message = remember { mutableStateOf(ToastMessage("")) }
    val state = remember { mutableStateOf<ToastState>(ToastState.Hide) }
    // The constant key starts each collection once, when ToastHost enters composition; a new
    // toastService argument does not restart it.
    LaunchedEffect("toast_state") {
        ToastStateFlow(toastService.events).collectLatest { state.value = it }
    }
    LaunchedEffect("toast_message") {
        ToastMessageFlow(toastService.events).collectLatest { message.value = it }
    }
    // Without showToast the banner sits just below the huge top inset
    val topPadding = if (showToast) 16.dp else Dp(LayoutDimens.huge) + 4.dp
    Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = topPadding, end = 16.dp)) {
        val bannerModifier = if (showToast) Modifier.align(Alignment.TopCenter) else Modifier.fillMaxWidth()
        StatusBanner(bannerModifier, state.value, message.value)
    }
}

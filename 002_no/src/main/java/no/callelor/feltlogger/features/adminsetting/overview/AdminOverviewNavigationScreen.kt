/*
 * Shows the admin overview screen. It gets an AdminOverviewViewModel through rememberScreenModel
 * and feeds the view model's collected state to AdminOverviewScreen. It sends each user action
 * back to the view model's onAction.
 */
package no.callelor.feltlogger.features.adminsetting.overview

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import kotlinx.coroutines.launch

import no.callelor.feature.admin.settings.overview.model.AdminOverviewAction
import no.callelor.feature.admin.settings.overview.ui.AdminOverviewScreen
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState as collectAsState

/**
 * As a data class, instances compare equal by id, which defaults to admin_overview.
 */
data class AdminOverviewNavigationScreen(private val id: String = "admin_overview") : BaseScreen() {
    @Composable
    override fun Content() {
        val container = rememberScreenModel<AdminOverviewViewModel>()
        val state = container.state.collectAsState()
        AdminOverviewScreen(
            state = state.value,
            onAction = { container.handleOverviewAction(it) },
        )
    }

    // Actions are handled asynchronously in the view model's own scope.
    private fun AdminOverviewViewModel.handleOverviewAction(action: AdminOverviewAction) {
        // A new coroutine is launched per action, so the UI callback returns without waiting for
        // onAction to finish.
        scope.launch { onAction(action) }
    }
}

/*
 * Puts a LogoutViewModel inside a screen model, so the logout logic runs in the coroutine scope
 * that ScopedScreenModel supplies.
 */
package no.callelor.feltlogger.features.feltlogglogin.logout

import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.store.Store
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.logout.LogoutViewModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class CalleLorLogoutViewModel(
    private val dataSource: DataSource,
    private val store: Store,
    private val authSession: AuthSession,
    private val toastService: ToastService,
) : ScopedScreenModel() {
    /**
     * Built once, when this screen model is constructed; the four services pass straight through,
     * along with the inherited scope.
     */
    val viewModel: LogoutViewModel =
        LogoutViewModelImpl(
            dataSource = dataSource,
            store = store,
            authSession = authSession,
            toastService = toastService,
            scope = scope,
        )
}

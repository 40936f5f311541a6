/*
 * A LogoutViewModel subclass that adds no behaviour: it passes its five constructor arguments to
 * the parent unchanged and in the same order, and CalleLorLogoutViewModel creates it.
 */
package no.callelor.feltlogger.features.feltlogglogin.logout

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.store.Store
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.logout.LogoutViewModel

class LogoutViewModelImpl(
    dataSource: DataSource,
    store: Store,
    authSession: AuthSession,
    toastService: ToastService,
    scope: CoroutineScope,
) : LogoutViewModel(
    dataSource,
    store,
    authSession,
    toastService,
    scope,
)

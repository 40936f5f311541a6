package no.callelor.feltlogger

import androidx.compose.d.aR

import kotlinx.coroutines.a.l_2

import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.app.MainViewModel

/**
 * Hands the status flow of the main view model, together with an
 * [UpdateCheckAction], to the flow operator that processes it.
 */
suspend fun forceUpdateCoroutine(
    mainAppViewModel: MainViewModel,
    toastService: ToastService,
    res: DataSource,
    forceUpdate: aR<Boolean>
) {
    // The action gets the toast service, the data source and the forceUpdate holder, so it can
    // show messages and set the flag while handling each status.
    l_2.a(
        mainAppViewModel.status,
        UpdateCheckAction(toastService, res, forceUpdate)
    )
}

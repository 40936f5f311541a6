package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.library.feature.common.isCancellationException

class SwitchStatusCheck(
    private val dataSource: ReportDataSource,
    private val isHarvester: Boolean,
    private val orgNum: String,
    private val orderId: String,
) {
    /**
     * Creates a Flow that emits the production switch status.
     *
     * This flow first emits `true` and then emits the result of
     * `canSwitchEverythingDoneSwitch(isHarvester, orgNum, orderId)`. On failure the error is
     * logged unless it is a cancellation, and `true` is emitted.
     *
     * @return A Flow<Boolean> that yields `true` followed by the resolved switch status.
     */
    fun check() = flow {
        try {
            // True is emitted before the query so collectors have a value while the remote check
            // is pending; on failure the flow ends on true again.
            emit(true)
            val canSwitchEverythingDoneSwitch = dataSource.datasource.canSwitchEverythingDoneSwitch(isHarvester, orgNum, orderId)
            emit(canSwitchEverythingDoneSwitch)
        } catch (exception: Exception) {
            // Cancellation exceptions are caught here too but not logged; the flow still tries to
            // emit true afterwards.
            if (!exception.isCancellationException()) {
                Logger.error(dataSource.tag, "Failed to check canSwitchEverythingDoneSwitch", exception)
            }
            emit(true)
        }
    }
}

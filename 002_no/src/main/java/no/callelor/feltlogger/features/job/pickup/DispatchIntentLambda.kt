package no.callelor.feltlogger.features.job.pickup

import no.callelor.feltlogger.features.job.pickup.model.PickupIntent

// Coroutine body run for the view model: hands the intent on to its handler.
internal class DispatchIntentLambda(
    private val viewModel: GoToPickupLocationViewModel,
    private val intent: PickupIntent,
) {
    /**
     * Runs on whatever coroutine the caller launches it in; the intent reaches the holder
     * unchanged.
     */
    suspend fun invoke() {
        viewModel.holder.handleAction(intent)
    }
}

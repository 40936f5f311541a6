package no.callelor.library.feature.common.controller

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A feature shown to the user (for example "alarm"), [silent] when it is shown without sound. */
data class ShownFeature(val name: String, val silent: Boolean)

/**
 * Shows one feature at a time to the user and takes it away again.
 */
interface FeatureController {
    val shown: StateFlow<ShownFeature?>

    fun show(name: String, silent: Boolean)

    fun clear()
}

class FeatureControllerImpl : FeatureController {
    private val state = MutableStateFlow<ShownFeature?>(null)

    override val shown: StateFlow<ShownFeature?> = state.asStateFlow()

    override fun show(name: String, silent: Boolean) {
        state.value = ShownFeature(name, silent)
    }

    override fun clear() {
        state.value = null
    }
}

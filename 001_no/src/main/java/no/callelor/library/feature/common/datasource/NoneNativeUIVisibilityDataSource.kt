/*
 * Two state flows, the screen's visibility and the hidden flag, are combined, so a change to
 * either emits the frame state again.
 */
package no.callelor.library.feature.common.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Keeps the frame state that [CommonDataSource] describes.
 */
class NoneNativeUIVisibilityDataSource : CommonDataSource {
    private val visibility = MutableStateFlow<NoneNativeUIVisibility?>(null)
    private val hidden = MutableStateFlow(false)

    override fun setVisibility(visibility: NoneNativeUIVisibility?) {
        this.visibility.value = visibility
    }

    /**
     * With no visibility set, an obscured default frame is used; isVisible is overwritten from the
     * hidden flag on each emission, so after hide() it is false whatever the screen set.
     */
    override fun observe(): Flow<NoneNativeUIVisibility> = combine(visibility, hidden) { current, isHidden ->
        (current ?: NoneNativeUIVisibility(obscured = true)).copy(isVisible = !isHidden)
    }

    override fun observeLoading(): Flow<Boolean> = hidden

    fun setVisible(visible: Boolean) {
        hidden.value = !visible
    }

    override fun hide() = setVisible(false)

    override fun show() = setVisible(true)
}

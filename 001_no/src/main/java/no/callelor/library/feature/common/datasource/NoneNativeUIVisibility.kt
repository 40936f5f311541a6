package no.callelor.library.feature.common.datasource

/**
 * Which parts of the window frame a screen shows around its own content, and whether the frame is
 * on screen at all: [isVisible] is false while the window is minimised, [obscured] is true while a
 * dialog covers the screen.
 */
data class NoneNativeUIVisibility(
    val toolbar: Boolean = false,
    val isBottomBarHidden: Boolean = false,
    val isStatusBarHidden: Boolean = false,
    val isHideButtonVisible: Boolean = false,
    val updateButtonEnabled: Boolean = false,
    val isVisible: Boolean = true,
    private val obscured: Boolean = false,
) {
    @JvmName("visible")
    fun isVisible(): Boolean = isVisible

    fun isObscured(): Boolean = obscured
}

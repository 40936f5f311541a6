package no.callelor.library.feature.common.datasource

import kotlinx.coroutines.flow.Flow

/**
 * The state of the frame around the screens: the current screen's [NoneNativeUIVisibility], and
 * whether the frame is hidden (while the window is minimised, or while a screen hides it).
 */
interface CommonDataSource {
    fun setVisibility(visibility: NoneNativeUIVisibility?)

    /**
     * The frame as it is now: the current screen's visibility, not visible while hidden, obscured
     * while no screen visibility is set (a dialog is shown).
     */
    fun observe(): Flow<NoneNativeUIVisibility>

    /** True while the frame is hidden, so screens hold back work until it shows again. */
    fun observeLoading(): Flow<Boolean>

    fun hide()

    fun show()
}

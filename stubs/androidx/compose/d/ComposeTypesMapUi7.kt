// Stand-in part of the library-name shim (Compose): shortened androidx.compose.runtime names used by the map
// bottom sheet files (DisposableEffectResult, and the frame clock's withFrameNanos), added by the map-ui work.
package androidx.compose.d

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos

typealias X = DisposableEffectResult

/** The frame clock's top-level functions. */
object aD {
    /** withFrameNanos: suspends until the next frame, then runs [onFrame] with the frame time. */
    suspend fun <R> a(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
}

// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.gestures.DragGestureDetectorKt.
package androidx.compose.b.b

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object `as` {
    /** PointerInputScope.detectDragGestures(onDragStart, onDragEnd, onDrag), onDragCancel left at its default */
    suspend fun a(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart = onDragStart, onDragEnd = onDragEnd, onDrag = onDrag)
}

// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.input.pointer types.
// L is the bridging base for project classes that implement PointerInputEventHandler under its shortened member
// name: they override a(scope), which the handler's invoke runs.
package androidx.compose.ui.j.d

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

typealias G = PointerInputChange
typealias R = PointerInputScope

interface L : PointerInputEventHandler {
    /** PointerInputEventHandler.invoke, under its shortened name */
    suspend fun a(r: PointerInputScope)

    override suspend fun PointerInputScope.invoke() = a(this)
}

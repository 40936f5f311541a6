// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.lazy.LazyListStateKt.
package androidx.compose.b.f;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class P {
    private P() {}

    /** rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) */
    public static LazyListState a(int index, int offset, Composer composer, int changed, int defaults) {
        return LazyListStateKt.rememberLazyListState(index, offset, composer, changed, defaults);
    }
}

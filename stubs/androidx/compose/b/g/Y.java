// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.pager.PagerStateKt.
package androidx.compose.b.g;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class Y {
    private Y() {}

    /** rememberPagerState(initialPage, initialPageOffsetFraction, pageCount) */
    public static PagerState a(int page, float offsetFraction, Function0<Integer> pageCount, Composer composer, int changed, int defaults) {
        return PagerStateKt.rememberPagerState(page, offsetFraction, pageCount, composer, changed, defaults);
    }
}

// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.TextRangeKt.
package androidx.compose.ui.w;

import androidx.compose.ui.text.TextRangeKt;

public final class aw {
    private aw() {}

    /** TextRange(index), as its long */
    public static long a(int index) { return TextRangeKt.TextRange(index); }
}

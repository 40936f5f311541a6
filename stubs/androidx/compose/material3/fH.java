// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.SearchBarDefaults (a = the object; a(...) = inputFieldColors in lowered form).
package androidx.compose.material3;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.runtime.Composer;

public final class fH {
    private fH() {}

    public static final SearchBarDefaults a = SearchBarDefaults.INSTANCE;

    /** SearchBarDefaults.inputFieldColors(focusedTextColor, ..., 23 colours) */
    public static TextFieldColors a(long c0, long c1, long c2, long c3, TextSelectionColors selection, long c5, long c6, long c7,
                                    long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16,
                                    long c17, long c18, long c19, long c20, long c21, long c22,
                                    Composer composer, int ch0, int ch1, int ch2, int defaults) {
        Object[] colors = {c0, c1, c2, c3, selection, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22};
        return ComposeMaterialCalls.inputFieldColors(colors, composer, ch0, ch1, ch2, defaults);
    }
}

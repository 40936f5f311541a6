// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.font.FontFamilyKt.
package androidx.compose.ui.w.a;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

public final class r {
    private r() {}

    /** FontFamily(fonts) */
    public static FontFamily a(Font[] fonts) { return FontFamilyKt.FontFamily(fonts); }
}

// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.font.FontWeight.Companion
// (letters by declaration order of its weights: e=W500, f=W600, g=W700, h=W800).
package androidx.compose.ui.w.a;

import androidx.compose.ui.text.font.FontWeight;

public final class M {
    private M() {}

    public static FontWeight e() { return FontWeight.Companion.getW500(); }
    public static FontWeight f() { return FontWeight.Companion.getW600(); }
    public static FontWeight g() { return FontWeight.Companion.getW700(); }
    public static FontWeight h() { return FontWeight.Companion.getW800(); }
}

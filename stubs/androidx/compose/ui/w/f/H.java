// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.style.TextOverflow's
// statics (letters by declaration order: a=Clip b=Ellipsis c=Visible).
package androidx.compose.ui.w.f;

public final class H {
    private H() {}

    private static final String K = "androidx.compose.ui.text.style.TextOverflow";
    private static final int CLIP = ComposeStyleCalls.constant(K, "getClip-gIe3tQ8");
    private static final int ELLIPSIS = ComposeStyleCalls.constant(K, "getEllipsis-gIe3tQ8");
    private static final int VISIBLE = ComposeStyleCalls.constant(K, "getVisible-gIe3tQ8");

    public static int a() { return CLIP; }
    public static int b() { return ELLIPSIS; }
    public static int c() { return VISIBLE; }
}

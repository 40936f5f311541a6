// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.Alignment.Companion.
// Letters follow its declaration order: a=TopStart b=TopCenter c=TopEnd d=CenterStart e=Center f=CenterEnd
// g=BottomStart h=BottomCenter i=BottomEnd j=Top k=CenterVertically l=Bottom m=Start n=CenterHorizontally o=End.
package androidx.compose.ui;

public final class f_2 {
    private f_2() {}

    private static final Alignment.Companion A = Alignment.Companion;

    public static Alignment a() { return A.getTopStart(); }
    public static Alignment b() { return A.getTopCenter(); }
    public static Alignment c() { return A.getTopEnd(); }
    public static Alignment d() { return A.getCenterStart(); }
    public static Alignment e() { return A.getCenter(); }
    public static Alignment f() { return A.getCenterEnd(); }
    public static Alignment g() { return A.getBottomStart(); }
    public static Alignment h() { return A.getBottomCenter(); }
    public static Alignment i() { return A.getBottomEnd(); }
    public static Alignment.Vertical j() { return A.getTop(); }
    public static Alignment.Vertical k() { return A.getCenterVertically(); }
    public static Alignment.Vertical l() { return A.getBottom(); }
    public static Alignment.Horizontal m() { return A.getStart(); }
    public static Alignment.Horizontal n() { return A.getCenterHorizontally(); }
    public static Alignment.Horizontal o() { return A.getEnd(); }
}

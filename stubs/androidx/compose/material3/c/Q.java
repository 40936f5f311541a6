// Stand-in part of the library-name shim (Compose): shortened name of one of material3's internal design-token
// objects (androidx.compose.material3.tokens, not public API), of which shortened code reads one opacity: a() = the
// disabled content opacity of the Material 3 icon buttons, 0.38.
package androidx.compose.material3.c;

public final class Q {
    private Q() {}

    /** The opacity Material 3 gives the content of a disabled icon button. */
    public static float a() { return 0.38f; }
}

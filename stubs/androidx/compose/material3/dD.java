// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.IconButtonDefaults:
// a = the object (its colour member is an extension in obfshim); a(scheme) = the filled, b(scheme) = the filled tonal,
// b(scheme, contentColor) = the outlined icon button colours of a colour scheme.
package androidx.compose.material3;

public final class dD {
    private dD() {}

    public static final IconButtonDefaults a = IconButtonDefaults.INSTANCE;

    public static IconButtonColors b(ColorScheme scheme, long contentColor) { return ComposeMaterialCalls.outlinedIconButtonColors(scheme, contentColor); }

    public static IconButtonColors a(ColorScheme scheme) { return ComposeMaterialCalls.filledIconButtonColors(scheme); }
    public static IconButtonColors b(ColorScheme scheme) { return ComposeMaterialCalls.filledTonalIconButtonColors(scheme); }
}

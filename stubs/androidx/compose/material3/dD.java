// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.IconButtonDefaults: a = the filled, b = the filled tonal icon button colours of a scheme.
package androidx.compose.material3;

public final class dD {
    private dD() {}

    public static IconButtonColors a(ColorScheme scheme) { return ComposeMaterialCalls.filledIconButtonColors(scheme); }
    public static IconButtonColors b(ColorScheme scheme) { return ComposeMaterialCalls.filledTonalIconButtonColors(scheme); }
}

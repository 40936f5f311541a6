// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.SegmentedButtonDefaults.
package androidx.compose.material3;

public final class fV {
    private fV() {}

    /** the default segmented button colours of a colour scheme */
    public static SegmentedButtonColors a(ColorScheme scheme) { return ComposeMaterialCalls.segmentedButtonColors(scheme); }
}

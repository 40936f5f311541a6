// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.OutlinedTextFieldDefaults.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

public final class eY {
    private eY() {}

    /** the default outlined text field colours of a colour scheme */
    public static TextFieldColors a(ColorScheme scheme, Composer composer, int changed) {
        return ComposeMaterialCalls.outlinedTextFieldColors(scheme, composer, changed);
    }
}

// Stand-in part of the library-name shim (Compose): shortened name of org.jetbrains.compose.resources.StringResourcesKt.
package org.jetbrains.a.a;

import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

public final class X {
    private X() {}

    /** stringResource(resource) */
    public static String a(StringResource resource, Composer composer, int changed) {
        return StringResourcesKt.stringResource(resource, composer, changed);
    }
}

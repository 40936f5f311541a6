// Stand-in part of the library-name shim (Compose): shortened name of org.jetbrains.compose.resources.ImageResourcesKt.
package org.jetbrains.a.a;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;

public final class q {
    private q() {}

    /** painterResource(resource) */
    public static Painter a(DrawableResource resource, Composer composer, int changed) {
        return ImageResourcesKt.painterResource(resource, composer, changed);
    }
}

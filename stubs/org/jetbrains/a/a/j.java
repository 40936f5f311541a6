// Stand-in part of the library-name shim (Compose): shortened name of org.jetbrains.compose.resources.FontResources_skikoKt.
package org.jetbrains.a.a;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;
import org.jetbrains.compose.resources.FontResource;

public final class j {
    private j() {}

    private static final MethodHandle FONT = ComposeMH.find("org.jetbrains.compose.resources.FontResources_skikoKt", "Font-r4zq5rk",
            Font.class, FontResource.class, FontWeight.class, int.class, FontVariation.Settings.class, Composer.class, int.class, int.class);

    /** Font(resource, weight, style, variationSettings) in lowered form */
    public static Font a(FontResource resource, FontWeight weight, int style, FontVariation.Settings settings, Composer composer, int changed, int defaults) {
        try { return (Font) FONT.invokeExact(resource, weight, style, settings, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}

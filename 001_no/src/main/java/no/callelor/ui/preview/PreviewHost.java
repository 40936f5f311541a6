package no.callelor.ui.preview;

import androidx.compose.runtime.Composer;

/** The preview host's render as compiled callers reach it: with the composer and the changed flags passed on. */
public final class PreviewHost {
    private PreviewHost() {}

    public static void render(String widget, boolean isDarkMode, Composer composer, int changed) {
        PreviewHostKt.render(widget, isDarkMode, composer, changed);
    }
}

// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.graphics.RectangleShapeKt.
package androidx.compose.ui.h;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class au {
    private au() {}

    /** RectangleShape */
    public static Shape a() { return RectangleShapeKt.getRectangleShape(); }
}

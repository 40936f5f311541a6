// Stand-in part of the library-name shim (Compose): the stability bits of Painter (Painter.$stable), which shortened
// code names as androidx.compose.ui.h.d.b.b; that name cannot be served beside the type androidx.compose.ui.h.d.b.
package obfshim;

import androidx.compose.ui.graphics.painter.Painter;

public final class ComposeStability {
    private ComposeStability() {}

    public static final int PAINTER = Painter.$stable;

    /** The stability bits of the project's table model (DataTableUiModel.$stable), which lowered callers name TableData.stability. */
    public static final int DATA_TABLE = no.callelor.results.DataTableUiModel.$stable;
}

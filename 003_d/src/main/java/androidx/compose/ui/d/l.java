/*
 * Like j, it extends R and adds nothing, yet remains a distinct type.
 */
package androidx.compose.ui.d;

import androidx.compose.ui.o.R;

public abstract interface l
  extends R
{}

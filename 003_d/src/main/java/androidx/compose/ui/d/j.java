/*
 * An empty interface extending R; it adds no members of its own.
 */
package androidx.compose.ui.d;

import androidx.compose.ui.o.R;

public abstract interface j
  extends R
{}

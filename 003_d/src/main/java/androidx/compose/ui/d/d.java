/*
 * An empty interface that joins the contracts of k and n into one type.
 */
package androidx.compose.ui.d;

import androidx.compose.ui.o.n;

public abstract interface d
  extends k, n
{}

// Stand-in part of the library-name shim (Compose): shortened name of a focus interface of androidx.compose.ui.focus
// that the decompiled interface d of 003_d extends; every focus node interface of Compose is a DelegatableNode.
package androidx.compose.ui.d;

public interface k extends androidx.compose.ui.node.DelegatableNode {}

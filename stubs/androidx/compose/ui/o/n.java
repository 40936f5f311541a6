// Stand-in part of the library-name shim (Compose): shortened name of a second node interface of
// androidx.compose.ui.node that a decompiled focus interface of 003_d extends; like R it stands for DelegatableNode.
package androidx.compose.ui.o;

public interface n extends androidx.compose.ui.node.DelegatableNode {}

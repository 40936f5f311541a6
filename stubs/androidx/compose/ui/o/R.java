// Stand-in part of the library-name shim (Compose): shortened name of a node interface of androidx.compose.ui.node
// that the decompiled focus interfaces of 003_d extend. They need only that it is a modifier node interface, so it
// stands for DelegatableNode, which every focus node interface of Compose extends.
package androidx.compose.ui.o;

public interface R extends androidx.compose.ui.node.DelegatableNode {}

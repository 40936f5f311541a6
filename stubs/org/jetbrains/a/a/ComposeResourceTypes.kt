// Stand-in part of the library-name shim (Compose): the shortened names of org.jetbrains.compose.resources types, as
// typealiases (the decompiler split DrawableResource into h and h_2).
package org.jetbrains.a.a

import org.jetbrains.compose.resources.DrawableResource

typealias h = DrawableResource
typealias h_2 = DrawableResource

// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation types, as
// typealiases.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.b

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.OverscrollEffect

typealias bJ = OverscrollEffect
typealias Q = BasicTooltipState

// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation.gestures types.
package androidx.compose.b.b

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation

typealias aW = FlingBehavior
typealias bz = Orientation

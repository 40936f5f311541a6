// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation.interaction
// types (in the alphabetical order of the real classes: f, g = HoverInteraction.Enter, Exit; t =
// MutableInteractionSource; w, x, y = PressInteraction.Cancel, Press, Release).
package androidx.compose.b.c

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

typealias f = HoverInteraction.Enter
typealias g = HoverInteraction.Exit
typealias t = MutableInteractionSource
typealias w = PressInteraction.Cancel
typealias x = PressInteraction.Press
typealias y = PressInteraction.Release

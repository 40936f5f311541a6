// Stand-in part of the library-name shim (Compose): the shortened member names that ordinary (clean) @Composable
// source uses, in the boxed form such source needs (Color, Dp, TextStyle, ...), as properties and as functions, the
// way the source writes them. A clean file that uses them imports obfshim.clean.* (one line); letters follow the
// declaration order of the real members, as in obfshim.
@file:Suppress("unused", "NOTHING_TO_INLINE")

package obfshim.clean

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ColorScheme
inline val ColorScheme.a: Color get() = primary
inline fun ColorScheme.a(): Color = primary
inline val ColorScheme.b: Color get() = onPrimary
inline fun ColorScheme.b(): Color = onPrimary
inline val ColorScheme.c: Color get() = primaryContainer
inline fun ColorScheme.c(): Color = primaryContainer
inline val ColorScheme.d: Color get() = onPrimaryContainer
inline fun ColorScheme.d(): Color = onPrimaryContainer
inline val ColorScheme.e: Color get() = inversePrimary
inline fun ColorScheme.e(): Color = inversePrimary
inline val ColorScheme.f: Color get() = secondary
inline fun ColorScheme.f(): Color = secondary
inline val ColorScheme.g: Color get() = onSecondary
inline fun ColorScheme.g(): Color = onSecondary
inline val ColorScheme.h: Color get() = secondaryContainer
inline fun ColorScheme.h(): Color = secondaryContainer
inline val ColorScheme.i: Color get() = onSecondaryContainer
inline fun ColorScheme.i(): Color = onSecondaryContainer
inline val ColorScheme.j: Color get() = tertiary
inline fun ColorScheme.j(): Color = tertiary
inline val ColorScheme.k: Color get() = onTertiary
inline fun ColorScheme.k(): Color = onTertiary
inline val ColorScheme.l: Color get() = tertiaryContainer
inline fun ColorScheme.l(): Color = tertiaryContainer
inline val ColorScheme.m: Color get() = onTertiaryContainer
inline fun ColorScheme.m(): Color = onTertiaryContainer
inline val ColorScheme.n: Color get() = background
inline fun ColorScheme.n(): Color = background
inline val ColorScheme.o: Color get() = onBackground
inline fun ColorScheme.o(): Color = onBackground
inline val ColorScheme.p: Color get() = surface
inline fun ColorScheme.p(): Color = surface
inline val ColorScheme.q: Color get() = onSurface
inline fun ColorScheme.q(): Color = onSurface
inline val ColorScheme.r: Color get() = surfaceVariant
inline fun ColorScheme.r(): Color = surfaceVariant
inline val ColorScheme.s: Color get() = onSurfaceVariant
inline fun ColorScheme.s(): Color = onSurfaceVariant
inline val ColorScheme.t: Color get() = surfaceTint
inline fun ColorScheme.t(): Color = surfaceTint
inline val ColorScheme.u: Color get() = inverseSurface
inline fun ColorScheme.u(): Color = inverseSurface
inline val ColorScheme.v: Color get() = inverseOnSurface
inline fun ColorScheme.v(): Color = inverseOnSurface
inline val ColorScheme.w: Color get() = error
inline fun ColorScheme.w(): Color = error
inline val ColorScheme.x: Color get() = onError
inline fun ColorScheme.x(): Color = onError
inline val ColorScheme.y: Color get() = errorContainer
inline fun ColorScheme.y(): Color = errorContainer
inline val ColorScheme.z: Color get() = onErrorContainer
inline fun ColorScheme.z(): Color = onErrorContainer
@get:JvmName("getAUpper")
inline val ColorScheme.A: Color get() = outline
inline fun ColorScheme.A(): Color = outline
@get:JvmName("getBUpper")
inline val ColorScheme.B: Color get() = outlineVariant
inline fun ColorScheme.B(): Color = outlineVariant
@get:JvmName("getCUpper")
inline val ColorScheme.C: Color get() = scrim
inline fun ColorScheme.C(): Color = scrim

// Typography
inline val Typography.a: TextStyle get() = displayLarge
inline fun Typography.a(): TextStyle = displayLarge
inline val Typography.b: TextStyle get() = displayMedium
inline fun Typography.b(): TextStyle = displayMedium
inline val Typography.c: TextStyle get() = displaySmall
inline fun Typography.c(): TextStyle = displaySmall
inline val Typography.d: TextStyle get() = headlineLarge
inline fun Typography.d(): TextStyle = headlineLarge
inline val Typography.e: TextStyle get() = headlineMedium
inline fun Typography.e(): TextStyle = headlineMedium
inline val Typography.f: TextStyle get() = headlineSmall
inline fun Typography.f(): TextStyle = headlineSmall
inline val Typography.g: TextStyle get() = titleLarge
inline fun Typography.g(): TextStyle = titleLarge
inline val Typography.h: TextStyle get() = titleMedium
inline fun Typography.h(): TextStyle = titleMedium
inline val Typography.i: TextStyle get() = titleSmall
inline fun Typography.i(): TextStyle = titleSmall
inline val Typography.j: TextStyle get() = bodyLarge
inline fun Typography.j(): TextStyle = bodyLarge
inline val Typography.k: TextStyle get() = bodyMedium
inline fun Typography.k(): TextStyle = bodyMedium
inline val Typography.l: TextStyle get() = bodySmall
inline fun Typography.l(): TextStyle = bodySmall
inline val Typography.m: TextStyle get() = labelLarge
inline fun Typography.m(): TextStyle = labelLarge
inline val Typography.n: TextStyle get() = labelMedium
inline fun Typography.n(): TextStyle = labelMedium
inline val Typography.o: TextStyle get() = labelSmall
inline fun Typography.o(): TextStyle = labelSmall

// Alignment
inline val Alignment.Companion.a: Alignment get() = TopStart
inline fun Alignment.Companion.a(): Alignment = TopStart
inline val Alignment.Companion.b: Alignment get() = TopCenter
inline fun Alignment.Companion.b(): Alignment = TopCenter
inline val Alignment.Companion.c: Alignment get() = TopEnd
inline fun Alignment.Companion.c(): Alignment = TopEnd
inline val Alignment.Companion.d: Alignment get() = CenterStart
inline fun Alignment.Companion.d(): Alignment = CenterStart
inline val Alignment.Companion.e: Alignment get() = Center
inline fun Alignment.Companion.e(): Alignment = Center
inline val Alignment.Companion.f: Alignment get() = CenterEnd
inline fun Alignment.Companion.f(): Alignment = CenterEnd
inline val Alignment.Companion.g: Alignment get() = BottomStart
inline fun Alignment.Companion.g(): Alignment = BottomStart
inline val Alignment.Companion.h: Alignment get() = BottomCenter
inline fun Alignment.Companion.h(): Alignment = BottomCenter
inline val Alignment.Companion.i: Alignment get() = BottomEnd
inline fun Alignment.Companion.i(): Alignment = BottomEnd
inline val Alignment.Companion.j: Alignment.Vertical get() = Top
inline fun Alignment.Companion.j(): Alignment.Vertical = Top
inline val Alignment.Companion.k: Alignment.Vertical get() = CenterVertically
inline fun Alignment.Companion.k(): Alignment.Vertical = CenterVertically
inline val Alignment.Companion.l: Alignment.Vertical get() = Bottom
inline fun Alignment.Companion.l(): Alignment.Vertical = Bottom
inline val Alignment.Companion.m: Alignment.Horizontal get() = Start
inline fun Alignment.Companion.m(): Alignment.Horizontal = Start
inline val Alignment.Companion.n: Alignment.Horizontal get() = CenterHorizontally
inline fun Alignment.Companion.n(): Alignment.Horizontal = CenterHorizontally
inline val Alignment.Companion.o: Alignment.Horizontal get() = End
inline fun Alignment.Companion.o(): Alignment.Horizontal = End

// Arrangement
inline val Arrangement.a: Arrangement.Horizontal get() = Start
inline val Arrangement.b: Arrangement.Horizontal get() = End
inline val Arrangement.c: Arrangement.Vertical get() = Top
inline val Arrangement.d: Arrangement.Vertical get() = Bottom
inline val Arrangement.e: Arrangement.HorizontalOrVertical get() = Center
inline val Arrangement.f: Arrangement.HorizontalOrVertical get() = SpaceEvenly
inline val Arrangement.g: Arrangement.HorizontalOrVertical get() = SpaceBetween
inline val Arrangement.h: Arrangement.HorizontalOrVertical get() = SpaceAround

// Color (the colours the shrinker kept, in declaration order: d=White, g=Transparent, h=Unspecified)
inline val Color.Companion.d: Color get() = White
inline fun Color.Companion.d(): Color = White
inline val Color.Companion.g: Color get() = Transparent
inline fun Color.Companion.g(): Color = Transparent
inline val Color.Companion.h: Color get() = Unspecified
inline fun Color.Companion.h(): Color = Unspecified

// TextAlign (a=Left b=Right c=Center d=Justify e=Start f=End g=Unspecified), TextOverflow (a=Clip b=Ellipsis)
inline fun TextAlign.Companion.a(): TextAlign = Left
inline fun TextAlign.Companion.b(): TextAlign = Right
inline fun TextAlign.Companion.c(): TextAlign = Center
inline fun TextAlign.Companion.d(): TextAlign = Justify
inline fun TextAlign.Companion.e(): TextAlign = Start
inline fun TextAlign.Companion.f(): TextAlign = End
inline fun TextAlign.Companion.g(): TextAlign = Unspecified
inline val TextAlign.Companion.c: TextAlign get() = Center
inline val TextAlign.Companion.d: TextAlign get() = Justify
inline val TextAlign.Companion.e: TextAlign get() = Start
inline val TextAlign.Companion.f: TextAlign get() = End
inline val TextOverflow.Companion.a: TextOverflow get() = Clip
inline val TextOverflow.Companion.b: TextOverflow get() = Ellipsis

// FontWeight (by declaration order of the weights: e=W500 f=W600 g=W700 h=W800)
inline val FontWeight.Companion.e: FontWeight get() = W500
inline fun FontWeight.Companion.e(): FontWeight = W500
inline val FontWeight.Companion.f: FontWeight get() = W600
inline fun FontWeight.Companion.f(): FontWeight = W600
inline val FontWeight.Companion.g: FontWeight get() = W700
inline fun FontWeight.Companion.g(): FontWeight = W700
inline val FontWeight.Companion.h: FontWeight get() = W800
inline fun FontWeight.Companion.h(): FontWeight = W800

// WindowInsetsSides (f = End by declaration order)
inline val WindowInsetsSides.Companion.f: WindowInsetsSides get() = End

// Dp: an unboxed Dp is its Float
inline fun Dp.Companion.c(value: Float): Float = value


// Offset (a=Zero b=Infinite c=Unspecified, in declaration order)
inline val Offset.Companion.a: Offset get() = Zero
inline val Offset.Companion.b: Offset get() = Infinite
inline val Offset.Companion.c: Offset get() = Unspecified

// CardDefaults.cardElevation(defaultElevation), the elevation an unboxed Dp (ab.a(dp) in clean code)
@Composable
fun CardDefaults.a(defaultElevation: Float): CardElevation = cardElevation(defaultElevation = Dp(defaultElevation))

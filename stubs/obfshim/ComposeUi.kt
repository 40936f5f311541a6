// Stand-in part of the library-name shim (Compose): the shortened member names of androidx.compose.ui, foundation
// and material3 types (Modifier, Dp, Density, ColorScheme, Typography, Shapes, scopes, ...) as extensions, in the
// unboxed form that compose-lowered code uses (colours as Long, dp as Float). A file that uses them imports obfshim.*.
@file:Suppress("NOTHING_TO_INLINE", "unused")

package obfshim

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.w.f.ComposeStyleCalls
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Modifier
/** Modifier (the companion, the empty modifier) */
inline val Modifier.Companion.b: Modifier get() = Modifier
inline fun Modifier.a(other: Modifier): Modifier = then(other)

// Dp (an unboxed Dp is its Float)
inline fun Dp.Companion.c(value: Float): Float = value
inline fun Dp.Companion.a(value: Float): String = Dp(value).toString()
inline fun Dp.Companion.b(value: Float): Int = value.hashCode()
/**
 * Unlike Dp's own equality, which compares the Float the way Float.compare does, == on two Floats
 * follows IEEE 754. Here Float.NaN is not equal to itself and 0f equals -0f, so Dp.Unspecified (a
 * NaN) never matches itself.
 */
inline fun Dp.Companion.b(a: Float, b: Float): Boolean = a == b
inline fun Dp.Companion.a(a: Float, b: Float): Int = a.compareTo(b)

// Density
inline fun Density.c(): Float = density

// scopes
inline fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
inline fun ColumnScope.a(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }
/** BoxWithConstraintsScope.maxWidth, as its Float */
inline fun BoxWithConstraintsScope.b(): Float = maxWidth.value
inline fun ContentDrawScope.a() = drawContent()

// pointer input: awaitPointerEventScope, awaitPointerEvent, changes, position (unboxed Offset), consume
suspend fun <T> PointerInputScope.a(block: suspend AwaitPointerEventScope.() -> T): T = awaitPointerEventScope(block)
suspend fun AwaitPointerEventScope.a(): PointerEvent = awaitPointerEvent()
inline fun PointerEvent.a(): List<PointerInputChange> = changes
inline fun PointerInputChange.c(): Long = position.packedValue
inline fun PointerInputChange.o() = consume()

// LazyListState.scrollToItem, LazyListScope.items(count, key, contentType, itemContent)
suspend fun LazyListState.a(index: Int) = scrollToItem(index)
fun LazyListScope.a(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    ComposeScopeCalls.items(this, count, key, contentType, itemContent)

// PagerState.currentPage, BasicTooltipState.show
inline fun PagerState.t(): Int = currentPage
suspend fun PagerState.a(page: Int) = scrollToPage(page)
@OptIn(ExperimentalFoundationApi::class)
suspend fun BasicTooltipState.a() = show()

// TextStyle.copy(24 attributes) with the $default mask (colours and sizes unboxed), TextFieldValue.text
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Long, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: Int,
    textDirection: Int, lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion?, mask: Int,
): TextStyle = ComposeTextStyleCalls.copy(
    style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
    baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
    textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask,
)
inline fun TextFieldValue.b(): String = text

// TextAlign (a=Left b=Right c=Center d=Justify e=Start f=End g=Unspecified, unboxed; d(int) boxes), TextOverflow
// (a=Clip b=Ellipsis c=Visible), FontWeight (by declaration order of the weights: e=W500 f=W600 g=W700 h=W800)
inline fun TextAlign.Companion.a(): Int = ComposeStyleCalls.LEFT
inline fun TextAlign.Companion.b(): Int = ComposeStyleCalls.RIGHT
inline fun TextAlign.Companion.c(): Int = ComposeStyleCalls.CENTER
inline fun TextAlign.Companion.d(): Int = ComposeStyleCalls.JUSTIFY
inline fun TextAlign.Companion.e(): Int = ComposeStyleCalls.START
inline fun TextAlign.Companion.f(): Int = ComposeStyleCalls.END
inline fun TextAlign.Companion.g(): Int = ComposeStyleCalls.UNSPECIFIED
inline fun TextAlign.Companion.d(value: Int): TextAlign = ComposeStyleCalls.box(value)
inline fun TextOverflow.Companion.a(): Int = ComposeStyleCalls.CLIP
inline fun TextOverflow.Companion.b(): Int = ComposeStyleCalls.ELLIPSIS
inline fun TextOverflow.Companion.c(): Int = ComposeStyleCalls.VISIBLE
inline fun FontWeight.Companion.e(): FontWeight = W500
inline fun FontWeight.Companion.f(): FontWeight = W600
inline fun FontWeight.Companion.g(): FontWeight = W700
inline fun FontWeight.Companion.h(): FontWeight = W800
/** TextLayoutResult.hasVisualOverflow */
inline fun TextLayoutResult.f(): Boolean = hasVisualOverflow

// PaddingValues, WindowInsets
inline fun PaddingValues.a(): Float = calculateTopPadding().value
inline fun PaddingValues.b(): Float = calculateBottomPadding().value
inline fun WindowInsets.b(density: Density): Int = getBottom(density)

// ColorScheme: letters follow the declaration order of its colours.
inline fun ColorScheme.a(): Long = primary.value.toLong()
inline fun ColorScheme.b(): Long = onPrimary.value.toLong()
inline fun ColorScheme.c(): Long = primaryContainer.value.toLong()
inline fun ColorScheme.d(): Long = onPrimaryContainer.value.toLong()
inline fun ColorScheme.e(): Long = inversePrimary.value.toLong()
inline fun ColorScheme.f(): Long = secondary.value.toLong()
inline fun ColorScheme.g(): Long = onSecondary.value.toLong()
inline fun ColorScheme.h(): Long = secondaryContainer.value.toLong()
inline fun ColorScheme.i(): Long = onSecondaryContainer.value.toLong()
inline fun ColorScheme.j(): Long = tertiary.value.toLong()
inline fun ColorScheme.k(): Long = onTertiary.value.toLong()
inline fun ColorScheme.l(): Long = tertiaryContainer.value.toLong()
inline fun ColorScheme.m(): Long = onTertiaryContainer.value.toLong()
inline fun ColorScheme.n(): Long = background.value.toLong()
inline fun ColorScheme.o(): Long = onBackground.value.toLong()
inline fun ColorScheme.p(): Long = surface.value.toLong()
inline fun ColorScheme.q(): Long = onSurface.value.toLong()
inline fun ColorScheme.r(): Long = surfaceVariant.value.toLong()
inline fun ColorScheme.s(): Long = onSurfaceVariant.value.toLong()
inline fun ColorScheme.t(): Long = surfaceTint.value.toLong()
inline fun ColorScheme.u(): Long = inverseSurface.value.toLong()
inline fun ColorScheme.v(): Long = inverseOnSurface.value.toLong()
inline fun ColorScheme.w(): Long = error.value.toLong()
inline fun ColorScheme.x(): Long = onError.value.toLong()
inline fun ColorScheme.y(): Long = errorContainer.value.toLong()
inline fun ColorScheme.z(): Long = onErrorContainer.value.toLong()
inline fun ColorScheme.A(): Long = outline.value.toLong()
inline fun ColorScheme.B(): Long = outlineVariant.value.toLong()
inline fun ColorScheme.C(): Long = scrim.value.toLong()

// Typography: letters follow the declaration order of its styles.
inline fun Typography.a(): TextStyle = displayLarge
inline fun Typography.b(): TextStyle = displayMedium
inline fun Typography.c(): TextStyle = displaySmall
inline fun Typography.d(): TextStyle = headlineLarge
inline fun Typography.e(): TextStyle = headlineMedium
inline fun Typography.f(): TextStyle = headlineSmall
inline fun Typography.g(): TextStyle = titleLarge
inline fun Typography.h(): TextStyle = titleMedium
inline fun Typography.i(): TextStyle = titleSmall
inline fun Typography.j(): TextStyle = bodyLarge
inline fun Typography.k(): TextStyle = bodyMedium
inline fun Typography.l(): TextStyle = bodySmall
inline fun Typography.m(): TextStyle = labelLarge
inline fun Typography.n(): TextStyle = labelMedium
inline fun Typography.o(): TextStyle = labelSmall

// Shapes
inline fun Shapes.a() = extraSmall
inline fun Shapes.b() = small
inline fun Shapes.c() = medium
inline fun Shapes.d() = large
inline fun Shapes.e() = extraLarge

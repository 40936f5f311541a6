// Stand-in part of the library-name shim (Compose): the shortened member names of androidx.compose.material3 objects
// and colour classes (ButtonDefaults, CardDefaults, TopAppBarDefaults, TextFieldDefaults, SearchBarDefaults,
// SwitchDefaults, the colour classes' copy, Typography.copy) as extensions, unboxed (colours as Long), lowered
// (explicit composer, changed and defaults words).
@file:Suppress("unused", "NOTHING_TO_INLINE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package obfshim

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ComposeMaterialCalls
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** ButtonDefaults itself (shortened code names the object as Q.a) */
inline val ButtonDefaults.a: ButtonDefaults get() = this

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun ButtonDefaults.a(c1: Long, c2: Long, c3: Long, c4: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors =
    ComposeMaterialCalls.buttonColors(this, c1, c2, c3, c4, composer, changed, defaults)

/** CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun CardDefaults.a(c1: Long, c2: Long, c3: Long, c4: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
    ComposeMaterialCalls.cardColors(this, c1, c2, c3, c4, composer, changed, defaults)

/** CardDefaults.elevatedCardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun CardDefaults.b(c1: Long, c2: Long, c3: Long, c4: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
    ComposeMaterialCalls.elevatedCardColors(this, c1, c2, c3, c4, composer, changed, defaults)

/** TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor,
 *  titleContentColor, actionIconContentColor, subtitleContentColor) */
fun TopAppBarDefaults.a(
    c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, composer: Composer, changed: Int, defaults: Int,
): TopAppBarColors = ComposeMaterialCalls.topAppBarColors(this, c1, c2, c3, c4, c5, c6, composer, changed, defaults)

/** TextFieldDefaults.colors(43 colours; the eleventh is the text selection colours) */
fun TextFieldDefaults.a(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
    selection: TextSelectionColors?,
    c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long,
    c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long,
    c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long,
    c41: Long, c42: Long,
    composer: Composer, ch0: Int, ch1: Int, ch2: Int, ch3: Int, d0: Int, d1: Int, d2: Int,
): TextFieldColors = ComposeMaterialCalls.textFieldColors(
    this,
    arrayOf(
        c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, selection, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21,
        c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42,
    ),
    composer, ch0, ch1, ch2, ch3, d0, d1, d2,
)

/** TextFieldColors.copy(43 colours): an unspecified colour (or null) keeps this one */
fun TextFieldColors.a(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
    selection: TextSelectionColors?,
    c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long,
    c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long,
    c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long,
    c41: Long, c42: Long,
): TextFieldColors = ComposeMaterialCalls.copy(
    this,
    arrayOf(
        c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, selection, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21,
        c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42,
    ),
)

/** SegmentedButtonColors.copy(12 colours) */
fun SegmentedButtonColors.a(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long,
): SegmentedButtonColors = ComposeMaterialCalls.copy(this, longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11))

/** SearchBarDefaults.colors(containerColor, dividerColor, inputFieldColors) */
fun SearchBarDefaults.a(container: Long, divider: Long, field: TextFieldColors, composer: Composer, changed: Int, defaults: Int): SearchBarColors =
    ComposeMaterialCalls.searchBarColors(this, container, divider, field, composer, changed, defaults)

/** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun androidx.compose.material3.IconButtonDefaults.a(
    c1: Long, c2: Long, c3: Long, c4: Long, composer: Composer, changed: Int, defaults: Int,
): IconButtonColors = ComposeMaterialCalls.iconButtonColors(this, c1, c2, c3, c4, composer, changed, defaults)

/** SwitchDefaults.colors() */
fun SwitchDefaults.a(composer: Composer, changed: Int): SwitchColors = ComposeMaterialCalls.switchColors(this, composer, changed)

/** IconButtonColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun IconButtonColors.a(c1: Long, c2: Long, c3: Long, c4: Long): IconButtonColors = ComposeMaterialCalls.copy(this, c1, c2, c3, c4)

/** Typography.copy(15 styles) */
fun Typography.a(
    displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle,
    headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
): Typography = copy(
    displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium,
    titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
)

/** BottomSheetScaffoldState.bottomSheetState */
fun androidx.compose.material3.BottomSheetScaffoldState.a(): androidx.compose.material3.SheetState = bottomSheetState

/** SheetState.currentValue, SheetState.expand() */
fun androidx.compose.material3.SheetState.c(): androidx.compose.material3.SheetValue = currentValue
suspend fun androidx.compose.material3.SheetState.a() = expand()

/** SheetState.partialExpand(), SheetState.hide() */
suspend fun androidx.compose.material3.SheetState.b() = partialExpand()
suspend fun androidx.compose.material3.SheetState.d() = hide()

/** DrawerState: c = isOpen, d = isClosed, a = open(), b = close() */
fun androidx.compose.material3.DrawerState.c(): Boolean = isOpen
fun androidx.compose.material3.DrawerState.d(): Boolean = isClosed
suspend fun androidx.compose.material3.DrawerState.a() = open()
suspend fun androidx.compose.material3.DrawerState.b() = close()

// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.material3 types, as
// typealiases, and Typography's defaults constructor (iY(...)) that shortened code calls in lowered form.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

typealias P = ButtonColors
typealias Q = ButtonDefaults
typealias ac = CardElevation
typealias dC = IconButtonColors
typealias fG = SearchBarColors
typealias fS = SegmentedButtonColors
typealias hC = SwitchColors
typealias hW = TextFieldColors
typealias iQ = TopAppBarColors
typealias O = BottomSheetScaffoldState
typealias gs = SheetValue
typealias df = DrawerState

/** Typography(displayLarge, ..., labelSmall) through its defaults constructor: a style whose mask bit is set is Material's. */
fun iY(
    displayLarge: TextStyle?, displayMedium: TextStyle?, displaySmall: TextStyle?,
    headlineLarge: TextStyle?, headlineMedium: TextStyle?, headlineSmall: TextStyle?,
    titleLarge: TextStyle?, titleMedium: TextStyle?, titleSmall: TextStyle?,
    bodyLarge: TextStyle?, bodyMedium: TextStyle?, bodySmall: TextStyle?,
    labelLarge: TextStyle?, labelMedium: TextStyle?, labelSmall: TextStyle?,
    mask: Int,
): Typography = ComposeMaterialCalls.typography(
    arrayOf(
        displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium,
        titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
    ),
    mask,
)

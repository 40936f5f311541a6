package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/*
 * Colour roles that Material's ColorScheme has no slot for, read as extensions of the current
 * scheme. They take the brand colours that lightColors and darkColors (ThemeColors.kt) give the
 * success, caution, info and soft-text roles; those are the same in both schemes except the soft
 * text, which follows the scheme's background.
 */

/** True for a scheme with a dark background, which is how the dark scheme is told apart. */
val ColorScheme.isDark: Boolean
    get() = background.luminance() < 0.5f

/** True while the app is drawn with the dark scheme. */
@Composable
@ReadOnlyComposable
fun isDarkTheme(): Boolean = MaterialTheme.colorScheme.isDark

val ColorScheme.success: Color
    get() = BrandColors.elm.color

val ColorScheme.onSuccess: Color
    get() = BrandColors.neutral600Light.color

val ColorScheme.successContainer: Color
    get() = BrandColors.success.color

val ColorScheme.onSuccessContainer: Color
    get() = BrandColors.neutral100Light.color

/** Confirmation (a done or accepted state) is drawn in the success colour. */
val ColorScheme.confirmation: Color
    get() = success

/** Warnings use the caution roles. */
val ColorScheme.warning: Color
    get() = BrandColors.yellow.color

val ColorScheme.onWarning: Color
    get() = BrandColors.neutral100Light.color

val ColorScheme.warningContainer: Color
    get() = BrandColors.warning.color

val ColorScheme.onWarningContainer: Color
    get() = BrandColors.neutral100Light.color

fun ColorScheme.warningColor(): Color = warning

val ColorScheme.info: Color
    get() = BrandColors.teal.color

val ColorScheme.onInfo: Color
    get() = BrandColors.neutral100Light.color

val ColorScheme.infoContainer: Color
    get() = BrandColors.info.color

val ColorScheme.onInfoContainer: Color
    get() = BrandColors.neutral100Light.color

/** Soft text: secondary lines, hints and muted labels. */
val ColorScheme.secondaryText: Color
    get() = if (isDark) BrandColors.neutral200Dark.color else BrandColors.neutral200Light.color

val ColorScheme.softTextColor: Color
    get() = secondaryText

val ColorScheme.mutedText: Color
    get() = secondaryText

val ColorScheme.onContainerSurfaceSoft: Color
    get() = secondaryText

/** The alternative accent (an "other" state next to success and warning) is the contrast colour. */
val ColorScheme.iconVar1: Color
    get() = tertiary

fun ColorScheme.alternativeColor(): Color = tertiary

fun ColorScheme.successColor(): Color = success

/** Cards sit on the surface and draw their content and accents in the scheme's colours. */
val ColorScheme.cardBackground: Color
    get() = surface

fun ColorScheme.cardContainer(): Color = surface

fun ColorScheme.cardContainerColor(): Color = surface

fun ColorScheme.cardContentColor(): Color = onSurface

fun ColorScheme.cardAccent(): Color = primary

fun ColorScheme.barFillColor(): Color = primaryContainer

fun ColorScheme.defaultColor(): Color = onSurface

fun ColorScheme.iconTint(): Color = onSurfaceVariant

/** Chart series: produced volume in the contrast colour, the highlighted point in the brand green. */
val ColorScheme.chartAccentColor: Color
    get() = BrandColors.salmon.color

val ColorScheme.chartHighlightColor: Color
    get() = BrandColors.elm.color

val ColorScheme.chartNeutralColor: Color
    get() = outline

/** The subtitle text of the job menu's section headers (ReportScreen): the soft text colour, readable on the cards. */
val ColorScheme.frostyLight: Color
    get() = secondaryText

/** Dims what lies under a modal layer. */
fun ColorScheme.overlayColor(): Color = scrim.copy(alpha = 0.32f)

/** Icon pills of list items: info items on the info container, the others on the surface variant. */
fun ColorScheme.infoIconBackground(): Color = infoContainer

fun ColorScheme.infoIconTint(): Color = onInfoContainer

fun ColorScheme.normalIconBackground(): Color = surfaceVariant

fun ColorScheme.normalIconTint(): Color = onSurfaceVariant

/** Alpha of content that is shown but cannot be used, as Material fades disabled content. */
fun enabledAlpha(enabled: Boolean): Float = if (enabled) 1f else 0.38f

/** The colour scheme the app is drawn with right now (light or dark, as the theme chose it). */
val appColorScheme: ColorScheme
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.colorScheme

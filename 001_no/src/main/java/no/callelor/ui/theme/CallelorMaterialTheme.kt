package no.callelor.ui.theme

import unnamed.NamedColor

/** Colour roles of the app's Material theme. */
data class CallelorMaterialTheme(
    val primary: NamedColor,
    val onPrimary: NamedColor,
    val primaryContainer: NamedColor,
    val onPrimaryContainer: NamedColor,
    val secondary: NamedColor,
    val onSecondary: NamedColor,
    val secondaryContainer: NamedColor,
    val onSecondaryContainer: NamedColor,
    val contrast: NamedColor,
    val onContrast: NamedColor,
    val background: NamedColor,
    val onBackground: NamedColor,
    val surface: NamedColor,
    val onSurface: NamedColor,
    val surfaceVariant: NamedColor,
    val onSurfaceVariant: NamedColor,
    val surfaceContainerHighest: NamedColor,
    val error: NamedColor,
    val onError: NamedColor,
    val errorContainer: NamedColor,
    val onErrorContainer: NamedColor,
    val outline: NamedColor,
    val outlineVariant: NamedColor,
    val success: NamedColor,
    val successContainer: NamedColor,
    val onSuccessContainer: NamedColor,
    val caution: NamedColor,
    val onCaution: NamedColor,
    val cautionContainer: NamedColor,
    val onCautionContainer: NamedColor,
    val info: NamedColor,
    val onInfo: NamedColor,
    val infoContainer: NamedColor,
    val onInfoContainer: NamedColor,
    val onSurfaceSoft: NamedColor,
    val highlight: NamedColor,
    val onHighlight: NamedColor
)

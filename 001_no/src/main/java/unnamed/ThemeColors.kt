/*
 * Builds the light and dark themes twice: first as extended schemes of NamedColor roles taken from
 * BrandColors, then as Material3 ColorSchemes that copy each shared role's Color, with contrast
 * feeding tertiary. Roles that Material3 has no slot for (success, caution, info, onSurfaceSoft,
 * highlight) are read through the accessor functions. Each accessor takes a ColorScheme and goes
 * through pickColors to the matching extended scheme. That choice rests on comparing n() of the
 * given scheme with n() of darkMaterialScheme. The Material schemes read the extended ones while
 * initialising, so the extended schemes are declared first.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import no.callelor.ui.theme.CallelorMaterialTheme as ExtendedColorScheme
import obfshim.clean.*

val lightColors =
    run {
        // run only yields the constructed scheme. Every role is a named argument, so the order of
        // the arguments carries no meaning. Salmon fills secondaryContainer, contrast, error and
        // errorContainer alike, so those roles render identically.
        ExtendedColorScheme(
            primary = BrandColors.elm,
            onPrimary = BrandColors.neutral600Light,
            primaryContainer = BrandColors.elm,
            onPrimaryContainer = BrandColors.neutral600Light,
            secondary = BrandColors.neutral600Light,
            onSecondary = BrandColors.neutral100Light,
            secondaryContainer = BrandColors.salmon,
            onSecondaryContainer = BrandColors.neutral100Light,
            contrast = BrandColors.salmon,
            onContrast = BrandColors.neutral100Light,
            background = BrandColors.neutral500Light,
            onBackground = BrandColors.neutral100Light,
            surface = BrandColors.neutral600Light,
            onSurface = BrandColors.neutral100Light,
            surfaceVariant = BrandColors.neutral400Light,
            onSurfaceVariant = BrandColors.neutral100Light,
            surfaceContainerHighest = BrandColors.neutral400Light,
            error = BrandColors.salmon,
            onError = BrandColors.neutral100Light,
            errorContainer = BrandColors.salmon,
            onErrorContainer = BrandColors.neutral100Light,
            outline = BrandColors.neutral300Light,
            outlineVariant = BrandColors.neutral300Light,
            success = BrandColors.elm,
            successContainer = BrandColors.success,
            onSuccessContainer = BrandColors.neutral100Light,
            caution = BrandColors.yellow,
            onCaution = BrandColors.neutral100Light,
            cautionContainer = BrandColors.warning,
            onCautionContainer = BrandColors.neutral100Light,
            info = BrandColors.teal,
            onInfo = BrandColors.neutral100Light,
            infoContainer = BrandColors.info,
            onInfoContainer = BrandColors.neutral100Light,
            onSurfaceSoft = BrandColors.neutral200Light,
            highlight = BrandColors.elm,
            onHighlight = BrandColors.neutral600Light,
        )
    }

/**
 * Copies the extended roles' colours into Material3; for example, tertiary comes from contrast,
 * which gives salmon. scrim is fixed opaque black rather than taken from lightColors. Roles not
 * listed here get lightColorScheme's own defaults.
 */
val lightMaterialScheme =
    lightColorScheme(
        primary = lightColors.primary.color,
        onPrimary = lightColors.onPrimary.color,
        primaryContainer = lightColors.primaryContainer.color,
        onPrimaryContainer = lightColors.onPrimaryContainer.color,
        secondary = lightColors.secondary.color,
        onSecondary = lightColors.onSecondary.color,
        secondaryContainer = lightColors.secondaryContainer.color,
        onSecondaryContainer = lightColors.onSecondaryContainer.color,
        tertiary = lightColors.contrast.color,
        onTertiary = lightColors.onContrast.color,
        background = lightColors.background.color,
        onBackground = lightColors.onBackground.color,
        surface = lightColors.surface.color,
        onSurface = lightColors.onSurface.color,
        surfaceVariant = lightColors.surfaceVariant.color,
        onSurfaceVariant = lightColors.onSurfaceVariant.color,
        error = lightColors.error.color,
        onError = lightColors.onError.color,
        errorContainer = lightColors.errorContainer.color,
        onErrorContainer = lightColors.onErrorContainer.color,
        outline = lightColors.outline.color,
        outlineVariant = lightColors.outlineVariant.color,
        scrim = Color(0xFF000000),
        surfaceContainerHighest = lightColors.surfaceContainerHighest.color,
    )

/**
 * Every extended-only role here is the same as in lightColors except onSurfaceSoft, so the
 * accessors below differ between modes only for that role.
 */
val darkColors =
    run {
        // The primary colour becomes chrome, with neutral500Dark on it, while primaryContainer
        // stays elm as in the light scheme.
        ExtendedColorScheme(
            primary = BrandColors.chrome,
            onPrimary = BrandColors.neutral500Dark,
            primaryContainer = BrandColors.elm,
            onPrimaryContainer = BrandColors.neutral100Dark,
            secondary = BrandColors.neutral600Dark,
            onSecondary = BrandColors.neutral100Dark,
            secondaryContainer = BrandColors.salmon,
            onSecondaryContainer = BrandColors.neutral100Dark,
            contrast = BrandColors.salmon,
            onContrast = BrandColors.neutral100Dark,
            background = BrandColors.neutral500Dark,
            onBackground = BrandColors.neutral100Dark,
            surface = BrandColors.neutral600Dark,
            onSurface = BrandColors.neutral100Dark,
            surfaceVariant = BrandColors.neutral400Dark,
            onSurfaceVariant = BrandColors.neutral100Dark,
            surfaceContainerHighest = BrandColors.neutral400Dark,
            outline = BrandColors.neutral300Dark,
            outlineVariant = BrandColors.neutral300Dark,
            error = BrandColors.salmon,
            onError = BrandColors.neutral100Light,
            errorContainer = BrandColors.salmon,
            onErrorContainer = BrandColors.neutral100Dark,
            success = BrandColors.elm,
            successContainer = BrandColors.success,
            onSuccessContainer = BrandColors.neutral100Light,
            caution = BrandColors.yellow,
            onCaution = BrandColors.neutral100Light,
            cautionContainer = BrandColors.warning,
            onCautionContainer = BrandColors.neutral100Light,
            info = BrandColors.teal,
            onInfo = BrandColors.neutral100Light,
            infoContainer = BrandColors.info,
            onInfoContainer = BrandColors.neutral100Light,
            onSurfaceSoft = BrandColors.neutral200Dark,
            highlight = BrandColors.elm,
            onHighlight = BrandColors.neutral600Light,
        )
    }

/**
 * Mirrors lightMaterialScheme role for role, including the fixed black scrim and contrast mapped
 * to tertiary. This value is also the reference that isLightScheme and isLightSurface compare
 * against.
 */
val darkMaterialScheme =
    darkColorScheme(
        primary = darkColors.primary.color,
        onPrimary = darkColors.onPrimary.color,
        primaryContainer = darkColors.primaryContainer.color,
        onPrimaryContainer = darkColors.onPrimaryContainer.color,
        secondary = darkColors.secondary.color,
        onSecondary = darkColors.onSecondary.color,
        secondaryContainer = darkColors.secondaryContainer.color,
        onSecondaryContainer = darkColors.onSecondaryContainer.color,
        tertiary = darkColors.contrast.color,
        onTertiary = darkColors.onContrast.color,
        background = darkColors.background.color,
        onBackground = darkColors.onBackground.color,
        surface = darkColors.surface.color,
        onSurface = darkColors.onSurface.color,
        surfaceVariant = darkColors.surfaceVariant.color,
        onSurfaceVariant = darkColors.onSurfaceVariant.color,
        error = darkColors.error.color,
        onError = darkColors.onError.color,
        errorContainer = darkColors.errorContainer.color,
        onErrorContainer = darkColors.onErrorContainer.color,
        outline = darkColors.outline.color,
        outlineVariant = darkColors.outlineVariant.color,
        scrim = Color(0xFF000000),
        surfaceContainerHighest = darkColors.surfaceContainerHighest.color,
    )

// True when the current theme's scheme matches the dark scheme.
@Composable
@ReadOnlyComposable
fun isLightSurface(): Boolean = MaterialTheme.colorScheme.n() == darkMaterialScheme.n()

/**
 * Each accessor uses the scheme passed in, not MaterialTheme.colorScheme, so callers must pass the
 * scheme actually in use. success resolves to elm for either scheme.
 */
@Composable
fun successColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).success.color

@Composable
fun successContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).successContainer.color

@Composable
fun onSuccessContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onSuccessContainer.color

/**
 * caution resolves to yellow, and onCaution to neutral100Light, whichever scheme is passed.
 */
@Composable
fun cautionColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).caution.color

@Composable
fun onCautionColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onCaution.color

@Composable
fun cautionContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).cautionContainer.color

@Composable
fun onCautionContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onCautionContainer.color

/**
 * info resolves to teal, with neutral100Light on it, in both extended schemes.
 */
@Composable
fun infoColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).info.color

@Composable
fun onInfoColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onInfo.color

@Composable
fun infoContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).infoContainer.color

@Composable
fun onInfoContainerColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onInfoContainer.color

/**
 * This is the one accessor whose result depends on the scheme: darkMaterialScheme gives
 * neutral200Dark, and any other scheme gives neutral200Light.
 */
@Composable
fun onSurfaceSoftColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onSurfaceSoft.color

/**
 * highlight is elm in both schemes, the same colour lightColors uses for primary; onHighlight is
 * neutral600Light in both.
 */
@Composable
fun highlightColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).highlight.color

@Composable
fun onHighlightColor(colorScheme: ColorScheme): Color = pickColors(colorScheme).onHighlight.color

/**
 * Maps the flag to an alpha multiplier: true gives 1f and false gives 0.5f.
 */
fun alphaFor(isLoading: Boolean): Float =
    if (isLoading) {
        1f
    } else {
        0.5f
    }

/**
 * Copies the colour that C() returns on the scheme, replacing its alpha. The default 0.5f applies
 * only when no alpha is passed; any passed value replaces it.
 */
fun withHalfAlpha(colorScheme: ColorScheme, alpha: Float = 0.5f): Color = colorScheme.C().copy(alpha = alpha)

/**
 * Replaces the alpha rather than scaling it, so a colour already at 0.5 alpha becomes 0.2, not
 * 0.1.
 */
fun withLowAlpha(color: Color): Color = color.copy(alpha = 0.2f)

/**
 * Decides which extended scheme pickColors returns. Only a scheme whose n() equals
 * darkMaterialScheme's n() yields true.
 */
private fun isLightScheme(colorScheme: ColorScheme): Boolean =
    colorScheme.n() == darkMaterialScheme.n()

/**
 * A true result selects darkColors. Every other scheme, including a custom one, falls back to
 * lightColors.
 */
private fun pickColors(colorScheme: ColorScheme) = if (isLightScheme(colorScheme)) darkColors else lightColors

/** The two Material schemes above, as callers that name them through ThemeColors reach them. */
object ThemeColors {
    /**
     * The package qualifier is needed: inside this object the bare name would resolve to this
     * getter itself and recurse. Each read forwards to the top-level value, so no second copy is
     * held.
     */
    val lightMaterialScheme get() = unnamed.lightMaterialScheme
    val darkMaterialScheme get() = unnamed.darkMaterialScheme

    /**
     * The twelfth of the extended roles above, the soft text colour (onSurfaceSoftColor), in the
     * compiled form that lowered callers use: with their composer, read as the packed colour.
     */
    fun getColor12(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
        onSurfaceSoftColor(colorScheme, composer, changed)

    /** A label set before a row's own text (a list's filter label) takes the same soft text colour. */
    fun labelColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
        onSurfaceSoftColor(colorScheme, composer, changed)

    /** A row's trailing icon (the chevron of a picker row) is tinted in the same soft text colour. */
    fun iconTint(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
        onSurfaceSoftColor(colorScheme, composer, changed)
}

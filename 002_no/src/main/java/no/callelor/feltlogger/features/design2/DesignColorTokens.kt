package no.callelor.feltlogger.features.design2

import no.callelor.ui.theme.CallelorMaterialTheme
import unnamed.BrandColors
import unnamed.NamedColor
import unnamed.darkColors
import unnamed.lightColors

/**
 * The design's colour tokens, as the palette preview lists them: the brand colour and its variant,
 * the four accents, the six neutrals (light) each with its dark-theme partner, and the status
 * colours. Each is the named brand colour it stands for.
 */
object DesignColorTokens {
    fun brand(): NamedColor = BrandColors.primary
    fun brandVariant(): NamedColor = BrandColors.elm
    fun accent1(): NamedColor = BrandColors.chrome
    fun accent2(): NamedColor = BrandColors.yellow
    fun accent3(): NamedColor = BrandColors.green
    fun accent4(): NamedColor = BrandColors.teal

    fun neutral1(): NamedColor = BrandColors.neutral100Light
    fun neutral2(): NamedColor = BrandColors.neutral200Light
    fun neutral3(): NamedColor = BrandColors.neutral300Light
    fun neutral4(): NamedColor = BrandColors.neutral400Light
    fun neutral5(): NamedColor = BrandColors.neutral500Light
    fun neutral6(): NamedColor = BrandColors.neutral600Light
    fun onNeutral1(): NamedColor = BrandColors.neutral100Dark
    fun onNeutral2(): NamedColor = BrandColors.neutral200Dark
    fun onNeutral3(): NamedColor = BrandColors.neutral300Dark
    fun onNeutral4(): NamedColor = BrandColors.neutral400Dark
    fun onNeutral5(): NamedColor = BrandColors.neutral500Dark
    fun onNeutral6(): NamedColor = BrandColors.neutral600Dark

    fun statusOk(): NamedColor = BrandColors.success
    fun statusOkRequest(): NamedColor = BrandColors.info
    fun statusError(): NamedColor = BrandColors.salmon
    fun statusLostConnection(): NamedColor = BrandColors.warning
}

/** The app's two colour schemes with every role named, as the theme builds them. */
object AppColorSchemes {
    fun light(): CallelorMaterialTheme = lightColors
    fun dark(): CallelorMaterialTheme = darkColors
}

/** Marks a preview of the design catalogue that is meant for an expanded (wide) window. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ExpandedPreviews

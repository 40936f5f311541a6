/*
 * Builds a scrollable preview that shows the app's colors in titled groups: design tokens first,
 * then Material and custom color-scheme roles. The token values come from DesignColorTokens inside
 * AppTheme. Light and dark schemes both come from AppColorSchemes, so each role can show both
 * values at once. Each array built at the top feeds a forEach loop, which passes every entry to
 * ColorSwatch, ColorPair or ColorSection, with a SectionHeader above each group. The arrays are
 * plain vals in the composable body, so they are rebuilt on every composition.
 */
package no.callelor.feltlogger.features.design2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.shared.ui.compose.components.divider.AppDivider as AppIcon
import no.callelor.feltlogger.features.design.SectionHeader
import no.callelor.designsystem.compose.ui.theme.FieldLoggThemeTemporary as AppTheme
import no.callelor.feltlogger.features.design2.ColorRow as ColorSwatch

/**
 * The function is private and takes no parameters, so it is reached only through the preview
 * annotations above it; nothing in this file calls it.
 */
@ExpandedPreviews
@Composable
private fun PreviewColorPalette() {

    // Everything below, including the token lookups, runs inside AppTheme's content lambda, so the
    // preview reflects whatever AppTheme provides to its content.
    AppTheme {
        // Each entry is a single value and becomes one row, in array order, under the Brand
        // header; adding a token here adds a row there.
        val brandColors = arrayOf(
            DesignColorTokens.brand(),
            DesignColorTokens.brandVariant(),
            DesignColorTokens.accent1(),
            DesignColorTokens.accent2(),
            DesignColorTokens.accent3(),
            DesignColorTokens.accent4(),
        )
        // Each neutral token is shown together with its paired token
        val neutralColors = arrayOf(
            DesignColorTokens.neutral1() to DesignColorTokens.onNeutral1(),
            DesignColorTokens.neutral2() to DesignColorTokens.onNeutral2(),
            DesignColorTokens.neutral3() to DesignColorTokens.onNeutral3(),
            DesignColorTokens.neutral4() to DesignColorTokens.onNeutral4(),
            DesignColorTokens.neutral5() to DesignColorTokens.onNeutral5(),
            DesignColorTokens.neutral6() to DesignColorTokens.onNeutral6(),
        )

        // Status tokens are single values like the brand list, so they are drawn with ColorSwatch
        // rather than the paired layout.
        val statusColors = arrayOf(
            DesignColorTokens.statusOk(),
            DesignColorTokens.statusOkRequest(),
            DesignColorTokens.statusError(),
            DesignColorTokens.statusLostConnection(),
        )

        // Both schemes are fetched directly rather than read from the current theme, so each
        // role's light and dark value can appear together in one preview.
        val lightColorScheme = AppColorSchemes.light()
        val darkColorScheme = AppColorSchemes.dark()

        // Each entry is name to (light, dark). The string is only a display label, so it must be
        // kept in step by hand with the properties beside it. For example, the first entry labels
        // lightColorScheme.primary and darkColorScheme.primary as "primary".
        val materialColors = arrayOf(
            "primary" to (lightColorScheme.primary to darkColorScheme.primary),
            "onPrimary" to (lightColorScheme.onPrimary to darkColorScheme.onPrimary),
            "primaryContainer" to (lightColorScheme.primaryContainer to darkColorScheme.primaryContainer),
            "onPrimaryContainer" to (lightColorScheme.onPrimaryContainer to darkColorScheme.onPrimaryContainer),
            "secondary" to (lightColorScheme.secondary to darkColorScheme.secondary),
            "onSecondary" to (lightColorScheme.onSecondary to darkColorScheme.onSecondary),
            "secondaryContainer" to (lightColorScheme.secondaryContainer to darkColorScheme.secondaryContainer),
            "onSecondaryContainer" to (lightColorScheme.onSecondaryContainer to darkColorScheme.onSecondaryContainer),
            "background" to (lightColorScheme.background to darkColorScheme.background),
            "onBackground" to (lightColorScheme.onBackground to darkColorScheme.onBackground),
            "surface" to (lightColorScheme.surface to darkColorScheme.surface),
            "onSurface" to (lightColorScheme.onSurface to darkColorScheme.onSurface),
            "surfaceVariant" to (lightColorScheme.surfaceVariant to darkColorScheme.surfaceVariant),
            "onSurfaceVariant" to (lightColorScheme.onSurfaceVariant to darkColorScheme.onSurfaceVariant),
            "outline" to (lightColorScheme.outline to darkColorScheme.outline),
            "outlineVariant" to (lightColorScheme.outlineVariant to darkColorScheme.outlineVariant),
            "error" to (lightColorScheme.error to darkColorScheme.error),
            "onError" to (lightColorScheme.onError to darkColorScheme.onError),
            "errorContainer" to (lightColorScheme.errorContainer to darkColorScheme.errorContainer),
            "onErrorContainer" to (lightColorScheme.onErrorContainer to darkColorScheme.onErrorContainer),
        )

        // Custom roles such as success, caution, info and highlight come from the same two
        // schemes. They use the same name-to-(light, dark) shape, so the same loop body renders
        // both lists.
        val extendedMaterialColors = arrayOf(
            "success" to (lightColorScheme.success to darkColorScheme.success),
            "successContainer" to (lightColorScheme.successContainer to darkColorScheme.successContainer),
            "onSuccessContainer" to (lightColorScheme.onSuccessContainer to darkColorScheme.onSuccessContainer),
            "caution" to (lightColorScheme.caution to darkColorScheme.caution),
            "onCaution" to (lightColorScheme.onCaution to darkColorScheme.onCaution),
            "cautionContainer" to (lightColorScheme.cautionContainer to darkColorScheme.cautionContainer),
            "onCautionContainer" to (lightColorScheme.onCautionContainer to darkColorScheme.onCautionContainer),
            "info" to (lightColorScheme.info to darkColorScheme.info),
            "onInfo" to (lightColorScheme.onInfo to darkColorScheme.onInfo),
            "infoContainer" to (lightColorScheme.infoContainer to darkColorScheme.infoContainer),
            "onInfoContainer" to (lightColorScheme.onInfoContainer to darkColorScheme.onInfoContainer),
            "onSurfaceSoft" to (lightColorScheme.onSurfaceSoft to darkColorScheme.onSurfaceSoft),
            "highlight" to (lightColorScheme.highlight to darkColorScheme.highlight),
            "onHighlight" to (lightColorScheme.onHighlight to darkColorScheme.onHighlight),
        )

        // verticalScroll comes before padding, so the 16dp inset lies inside the scrolled content
        // and moves with it. rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(androidx.compose.foundation.rememberScrollState())
                .padding(16.dp),
        ) {
            SectionHeader("Design colors - Brand")

            brandColors.forEach {
                ColorSwatch(it)
            }

            SectionHeader("Design colors - Neutrals")

            neutralColors.forEach {
                // it.first is the neutral token and it.second is its paired on-token, passed to
                // ColorPair in that order.
                ColorPair(it.first, it.second)
            }

            SectionHeader("Design colors - Status")

            statusColors.forEach {
                ColorSwatch(it)
            }

            // AppIcon separates the design-token sections above from the color-scheme sections
            // below. Its 32dp top padding matches the space SectionHeader leaves above its title.
            AppIcon(modifier = Modifier.padding(top = 32.dp))

            SectionHeader("App colors - Matierial theme")

            materialColors.forEach {
                // Unpacks name to (light, dark): it.second.first is the light-scheme value and
                // it.second.second is the dark-scheme value.
                ColorSection(it.first, it.second.first, it.second.second)
            }

            // Add vertical gap
            Spacer(Modifier.height(64.dp))

            SectionHeader("App colors - Custom")

            // Same unpacking as the Material loop, applied to the custom roles after the 64dp
            // spacer.
            extendedMaterialColors.forEach {
                ColorSection(it.first, it.second.first, it.second.second)
            }
        }
    }
}

/*
 * Wraps composable content in three nested layers. themedContainer resolves defaulted arguments
 * and scales the local density. themeContent builds a typography with the app font family and
 * applies the light or dark colour scheme. surfaceContent renders the preview host and sets the
 * local content colour before calling content. The isDark value resolved in themedContainer is
 * captured once and passed unchanged through both inner layers. Each layer tests bit flags packed
 * into its changed integer before doing work and otherwise only calls n(), and themedContainer
 * also hands the scope from m() a lambda that calls itself again with the resolved arguments.
 */
package no.callelor.ui.theme

import androidx.compose.b.aF
import androidx.compose.d.D
import androidx.compose.d.G
import androidx.compose.d.bn
import androidx.compose.d.br
import androidx.compose.d.d.j
import androidx.compose.d.s
import androidx.compose.material3.bG
import androidx.compose.material3.dV
import androidx.compose.material3.dW
import androidx.compose.material3.iY
import androidx.compose.ui.p.r
import androidx.compose.ui.w.a.M
import androidx.compose.ui.w.ax
import androidx.compose.ui.x.f
import no.callelor.ui.preview.PreviewHost
import resources.Fonts
import resources.boldFont
import resources.mediumFont
import resources.regularFont
import unnamed.ThemeColors
import obfshim.*

/**
 * Wraps [content] in the app theme.
 *
 * @param isDark dark or light theme; when left at its default, the system setting is used.
 * @param densityScale multiplier applied to the local density (default 1.0).
 * @param content composable shown inside the theme.
 */
public fun themedContainer(
    isDark: Boolean,
    densityScale: Float,
    content: (s, Int) -> Unit,
    composer: s,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.c(-2135028193)
    var dirty = changed
    // Each argument owns a slot of bits in changed: isDark uses mask 6, densityScale 0x30 and
    // content 0x180. A zero slot means the caller gave no flag, so it is filled here: 4 when
    // isDark is not defaulted and b(isDark) returns true, otherwise 2.
    if ((changed and 6) == 0) {
        dirty = dirty or if ((defaults and 1) == 0 && restartComposer.b(isDark)) 4 else 2
    }
    // A defaulted densityScale fills its slot with 48, both of its bits, so its value is never
    // passed to a().
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.a(densityScale)) 32 else 16
    }
    // The content slot becomes 256 when c(content) returns true, otherwise 128.
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.c(content)) 256 else 128
    }
    // These start from the passed values so that, when the skip branch at 255 runs, the restart
    // lambda still receives them.
    var resolvedIsDark: Boolean = isDark
    var emittedScale: Float = densityScale
    // 0x93 keeps bits 1, 2, 16 and 128. The test is false only when bit 1 is clear and each slot
    // holds its lower flag, for example dirty 146 = 2 + 16 + 128.
    if (restartComposer.a((dirty and 0x93) != 146, dirty and 1)) {
        restartComposer.k()
        // When bit 1 of changed is set, as the restart lambda at 261 sets it, defaults are
        // resolved again only if d() returns true. Otherwise the arguments as passed stand.
        if ((changed and 1) != 0 && !restartComposer.d()) {
            restartComposer.n()
        } else {
            // Defaults bit 1 replaces isDark with the result of aF.a, and defaults bit 2 replaces
            // densityScale with 1.0f.
            if ((defaults and 1) != 0) {
                resolvedIsDark = aF.a(restartComposer, 0)
            }
            if ((defaults and 2) != 0) {
                emittedScale = 1.0f
            }
        }
        restartComposer.l()
        // This value is multiplied by emittedScale at 240, for example 2.75 × 1.2 = 3.3.
        val currentDensity = (restartComposer.a(r.d() as D) as androidx.compose.ui.x.d).c()
        val localDensity = r.d()
        val resolvedDensity = f.a(currentDensity * emittedScale, 0.0f, 2)
        // Copying the var into a val fixes the value the lambda captures, so a later write to
        // resolvedIsDark cannot reach themeContent.
        val contentIsDark = resolvedIsDark
        // themeContent is reached only through this lambda, so it runs inside the value built from
        // the scaled density and gets isDark already resolved.
        G.a(
            localDensity.a(resolvedDensity),
            j.a(
                -802725153,
                true,
                { innerComposer: s, innerChanged: Int -> themeContent(contentIsDark, content, innerComposer, innerChanged) },
                restartComposer,
                54,
            ) as (s, Int) -> Unit,
            restartComposer,
            0x30 or bn.a,
        )
    } else {
        restartComposer.n()
    }
    // When m() returns null, no restart lambda is registered.
    val scope = restartComposer.m()
    if (scope != null) {
        val restartIsDark = resolvedIsDark
        val restartScale = emittedScale
        // The lambda passes the resolved values, sets bit 1 with changed or 1 and keeps defaults
        // unchanged, so a rerun takes the branch at 228 unless d() is true.
        scope.a { innerComposer: s, _: Int ->
            themedContainer(restartIsDark, restartScale, content, innerComposer, br.a(changed or 1), defaults)
        }
    }
}

/**
 * Applies the Material theme with the light or dark colour scheme and a typography that uses
 * the app's font family for every text style.
 */
private fun themeContent(
    isDark: Boolean,
    content: (s, Int) -> Unit,
    composer: s,
    changed: Int,
) {
    // This is the single-slot form of the test at 225: it is false only when bit 1 is clear and
    // bit 2 is set, that is changed and 3 equals 2.
    if (composer.a((changed and 3) != 2, changed and 1)) {
        composer.b(-902187066)
        val typography = iY(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            32767,
        )
        // The three entries stay in fixed order: regular with M.e(), medium with M.f() and bold
        // with M.h(), each with the same trailing arguments.
        val fontFamily = androidx.compose.ui.w.a.r.a(
            arrayOf(
                org.jetbrains.a.a.j.a(Fonts.regularFont, M.e(), 0, null, composer, 48, 12),
                org.jetbrains.a.a.j.a(Fonts.mediumFont, M.f(), 0, null, composer, 48, 12),
                org.jetbrains.a.a.j.a(Fonts.boldFont, M.h(), 0, null, composer, 48, 12),
            ),
        )
        // Each of the fifteen getters a() through o() goes through ax.a with fontFamily in the
        // sixth position. The results are passed on in the same order, so moving an entry would
        // put a style into another slot.
        val themedTypography = typography.a(
            ax.a(typography.a(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.b(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.c(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.d(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.e(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.f(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.g(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.h(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.i(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.j(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.k(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.l(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.m(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.n(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
            ax.a(typography.o(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777183),
        )
        composer.i()
        // isDark selects the dark or light scheme here and is passed again to surfaceContent, so
        // both layers use the same value.
        dW.a(
            if (isDark) ThemeColors.darkMaterialScheme else ThemeColors.lightMaterialScheme,
            null,
            themedTypography,
            j.a(
                1941049523,
                true,
                { innerComposer: s, innerChanged: Int -> surfaceContent(isDark, content, innerComposer, innerChanged) },
                composer,
                54,
            ) as (s, Int) -> Unit,
            composer,
            3072,
            2,
        )
    } else {
        composer.n()
    }
}

/** Shows [content] with the theme's content colour as the local content colour. */
private fun surfaceContent(
    isDark: Boolean,
    content: (s, Int) -> Unit,
    composer: s,
    changed: Int,
) {
    if (composer.a((changed and 3) != 2, changed and 1)) {
        // The preview host is rendered under the key "theme" with the same isDark, before content
        // runs.
        PreviewHost.render("theme", isDark, composer, 6)
        val localContentColor = bG.a()
        // The content colour is the q() colour of dV.a(composer, dV.b), passed through s.i before
        // it is provided to content.
        val contentColor = androidx.compose.ui.h.s.i(dV.a(composer, dV.b).q())
        G.a(localContentColor.a(contentColor), content, composer, bn.a)
    } else {
        composer.n()
    }
}

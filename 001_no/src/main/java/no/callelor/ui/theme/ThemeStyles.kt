package no.callelor.ui.theme

import androidx.compose.b.X
import androidx.compose.b.v
import androidx.compose.material3.P
import androidx.compose.material3.Q
import androidx.compose.material3.dV
import androidx.compose.material3.eY
import androidx.compose.material3.fG
import androidx.compose.material3.fH
import androidx.compose.material3.fS
import androidx.compose.material3.fV
import androidx.compose.material3.hC
import androidx.compose.material3.hD
import androidx.compose.material3.hW
import androidx.compose.material3.hX
import androidx.compose.material3.iQ
import androidx.compose.material3.iR
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.h.aF
import androidx.compose.ui.h.s
import androidx.compose.ui.z
import no.callelor.border.Border
import obfshim.*

/**
 * Theme-aware style factories built from the Material theme colours and [LayoutDimens].
 */
public object ThemeStyles {

    /** Hairline border in the theme's border colour. */
    public fun elevation(composer: androidx.compose.d.s, changed: Int): Border = Border(
        Dp(LayoutDimens.hairline),
        Color(dV.a(composer, dV.b).B().toULong()),
    )

    /** Default [fV] colours with the theme's colours filled in. */
    public fun textStyles(composer: androidx.compose.d.s, changed: Int): fS {
        // Each call re-reads the current colour scheme, so these values follow a theme switch on
        // the next recomposition.
        val backgroundColor = dV.a(composer, dV.b).p()
        val contentColor = dV.a(composer, dV.b).q()
        val mutedContentColor = dV.a(composer, dV.b).A()
        val accentColor = dV.a(composer, dV.b).r()
        val onAccentColor = dV.a(composer, dV.b).s()
        val borderColor = dV.a(composer, dV.b).B()
        // The second and third accent, on-accent and border triples repeat the first, so each
        // state group gets the same colours.
        val accentColor2 = dV.a(composer, dV.b).r()
        val onAccentColor2 = dV.a(composer, dV.b).s()
        val borderColor2 = dV.a(composer, dV.b).B()
        val accentColor3 = dV.a(composer, dV.b).r()
        val onAccentColor3 = dV.a(composer, dV.b).s()
        val borderColor3 = dV.a(composer, dV.b).B()
        // The fixed argument 6 is passed in place of the caller's changed flags.
        return fV.a(dV.a(composer, 6)).a(
            backgroundColor,
            contentColor,
            mutedContentColor,
            accentColor,
            onAccentColor,
            borderColor,
            accentColor2,
            onAccentColor2,
            borderColor2,
            accentColor3,
            onAccentColor3,
            borderColor3,
        )
    }

    /** Default [eY] colours with the accent colours set and every other colour left unset. */
    public fun inputStyles(composer: androidx.compose.d.s, changed: Int): hW {
        // Only these two colours are taken from the theme; every other slot gets the unspecified
        // colour, which leaves the library default in place.
        val accentColor = dV.a(composer, dV.b).r()
        val onAccentColor = dV.a(composer, dV.b).s()
        // The null slot is an optional argument left unset; its position among the colour slots
        // has to stay where it is.
        return eY.a(dV.a(composer, 6), composer, 48).a(
            s.h(), s.h(), onAccentColor, s.h(), s.h(), s.h(), accentColor, s.h(), s.h(), s.h(), null,
            s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(),
            s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(),
            s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(),
            s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(), s.h(),
        )
    }

    /** Default shape set. */
    public fun shapes(composer: androidx.compose.d.s, changed: Int): hC = hD.a.a(composer, hD.b)

    /** [fH] colours built from the theme's background and content colours. */
    public fun cardColors(composer: androidx.compose.d.s, changed: Int): fG {
        // The container takes the background colour, while the content takes the muted content
        // colour, not the primary content colour.
        val containerColor = dV.a(composer, dV.b).p()
        val contentColor = dV.a(composer, dV.b).A()
        val fieldColor = dV.a(composer, dV.b).p()
        val fieldColor2 = dV.a(composer, dV.b).p()
        val fieldColor3 = dV.a(composer, dV.b).p()
        // The trailing mask 1048575 marks the leading twenty colour slots as defaulted, so their
        // 0L values are ignored and only the three field colours apply.
        val fieldColors = fH.a(
            0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            fieldColor, fieldColor2, fieldColor3, composer, 0, 0, 0, 1048575,
        )
        // The field colours built above are nested inside the card colours, so they must be
        // computed first.
        return fH.a.a(containerColor, contentColor, fieldColors, composer, 0, 0)
    }

    /** [hX] colours with three colours taken from the theme's background colour. */
    public fun chipStyles(composer: androidx.compose.d.s, changed: Int): hW {
        // Three slots take the background colour; the 0L slots stay at their defaults through the
        // bit masks at the end of the call.
        val labelColor = dV.a(composer, dV.b).p()
        val labelSelectedColor = dV.a(composer, dV.b).p()
        return hX.a.a(
            0L, 0L, 0L, 0L, labelColor, labelSelectedColor, dV.a(composer, dV.b).p(), 0L, 0L, 0L, null,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 0, 0, 0, 0, 3072, 2147483535, 4095,
        )
    }

    /** Icon colours built from [color]; the other colours keep their defaults. */
    public fun iconTint(color: Long, composer: androidx.compose.d.s, changed: Int, defaults: Int): iQ =
        iR.a.a(color, 0L, 0L, 0L, 0L, 0L, composer, 0xe and changed, 62)

    /** Container colours from the theme's container and on-container colours. */
    public fun Q.containerColors(composer: androidx.compose.d.s, changed: Int): P {
        // The container and on-container pair is used so that text stays readable on this surface.
        val containerColor = dV.a(composer, dV.b).w()
        val contentColor = dV.a(composer, dV.b).x()
        // The caller's changed bits are shifted left by 12 into the slot for the receiver, and the
        // mask 12 leaves the last two colours at their defaults.
        return this.a(containerColor, contentColor, 0L, 0L, composer, 0 or (0xe000 and (changed shl 12)), 12)
    }

    /** Frames a surface with a hairline border in the theme's border colour and surface shape. */
    public fun z.withBorder(composer: androidx.compose.d.s, changed: Int): z {
        // The width is the same hairline used by elevation, so borders drawn by either path match.
        val width = LayoutDimens.hairline
        val color = dV.a(composer, dV.b).B()
        // The cast assumes the theme's shape is the type that the border modifier accepts; any
        // other shape type fails here at runtime.
        return X.a(this, width, color, dV.c(composer, dV.b).e() as aF)
    }

    /** Surface with the theme's background colour. */
    public fun z.withBackground(composer: androidx.compose.d.s, changed: Int): z =
        v.a(this, dV.a(composer, dV.b).p(), null, 2)

    /**
     * Background in the theme's accent colour when [highlighted] is true, otherwise in a
     * fixed colour from the colour companion.
     */
    public fun z.withBackgroundIf(highlighted: Boolean, composer: androidx.compose.d.s, changed: Int): z {
        // Each branch opens and closes its own replaceable group with a distinct key, so switching
        // highlighted does not mix up the remembered state of the two branches.
        val color = if (highlighted) {
            composer.b(-1799087007)
            val accentColor = dV.a(composer, dV.b).r()
            composer.i()
            accentColor
        } else {
            composer.b(-1799086178)
            composer.i()
            s.g()
        }
        return v.a(this, color, null, 2)
    }

    /** [textStyles] under the name clean callers use: the segmented button colours. */
    @Composable
    public fun segmentedButtonColors(): fS = textStyles(currentComposer, 0)

    /** [inputStyles] under the name clean callers use: the text field colours. */
    @Composable
    public fun textFieldColors(): hW = inputStyles(currentComposer, 0)

    /** [iconTint] for clean callers, which pass the container colour boxed. */
    @Composable
    public fun iconTint(primary: Color): iQ = iconTint(primary.value.toLong(), currentComposer, 0, 0)
}

/*
 * Picks label text from the AxisLabel kind and the value, then shows it through TextLabel, which
 * passes the text, the modifier, and a colour and style read through dV to ap.a. Both functions
 * fold changed into a dirty mask, run their body only when composer.a accepts it and otherwise
 * call composer.n(), then register a lambda that calls them again with bit 0 of changed set.
 */
package no.callelor.chart.ui

import androidx.compose.c.ap
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.material3.dV
import androidx.compose.ui.w.f.H
import androidx.compose.ui.z
import java.time.format.DateTimeFormatter
import kotlinx.b.T
import kotlinx.b.V
import kotlinx.b.k
import kotlinx.b.y
import no.callelor.chart.model.AxisLabel
import no.callelor.chart.model.DateFrom
import no.callelor.chart.model.HiddenLabelFormat
import no.callelor.chart.model.NoLabelFormat
import no.callelor.chart.model.ValueLabelFormat
import obfshim.*

fun DonutChartLabel(label: AxisLabel, value: Float, s: s, changed: Int) {
    val composer = s.c(-2054249796)
    var dirty = changed
    // Bits 1-2 belong to label: when changed leaves them zero, dirty gets 4 if composer.b(label)
    // returns true, else 2; bits 4-5 do the same for value with 32 or 16.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(label)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.a(value)) 32 else 16)
    }
    // 0x13 keeps bits 0, 1 and 4, and the first argument is false only at 18; with changed 0,
    // label giving 4 and value 16, dirty is 20, 20 and 0x13 is 16, so the body runs.
    if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
        when (label) {
            NoLabelFormat -> {
                composer.b(1550906588)
                // Rounds to no decimals in the default locale and appends m, so 12.6 shows as 13m.
                TextLabel(String.format("%.0fm", value), null, composer, 0, 2)
                composer.i()
            }

            ValueLabelFormat -> {
                composer.b(1550908855)
                TextLabel(value.toString(), null, composer, 0, 2)
                composer.i()
            }

            is DateFrom -> {
                composer.b(833624275)
                // only whole values are shown as dates
                if (value % 1.0f == 0.0f) {
                    composer.b(833657600)
                    // The value is whole here, so toLong loses nothing; it goes to y.a together
                    // with label.startDate.
                    val dateTime = V.a(
                        y.a(label.startDate, value.toLong(), k.a(), T.Companion.a()),
                        T.Companion.a(),
                    )
                    val formatter = DateTimeFormatter.ofPattern(label.datePattern, label.locale)
                    TextLabel(dateTime.a().format(formatter), null, composer, 0, 2)
                    composer.i()
                } else {
                    // A fractional value yields no text at all.
                    composer.b(834155398)
                    composer.i()
                }
                composer.i()
            }

            HiddenLabelFormat -> {
                composer.b(834209679)
                TextLabel(String.format("%.0f", value), null, composer, 0, 2)
                composer.i()
            }
        }
    } else {
        composer.n()
    }
    val scope = composer.m()
    if (scope != null) {
        scope.a { c: s, _: Int -> DonutChartLabel(label, value, c, br.a(changed or 1)) }
    }
}

private fun TextLabel(text: String, modifier: z?, s: s, changed: Int, defaults: Int) {
    val composer = s.c(871911361)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(text)) 4 else 2)
    }
    // Bit 1 of defaults marks the modifier slot as 48 and makes the body use z instead of
    // modifier.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.b(modifier)) 32 else 16)
    }
    var textModifier = modifier
    if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
        if ((defaults and 2) != 0) {
            textModifier = z
        }
        val color = dV.a(composer, dV.b).o()
        val style = dV.b(composer, dV.b).l()
        // Only the text and modifier bits of dirty are forwarded, through the 0xe and 0x70 masks.
        ap.a(
            text, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, H.b(), false, 1, 0, null, style,
            composer, (0xe and dirty) or (0x70 and dirty), 3120, 55288,
        )
    } else {
        composer.n()
    }
    val scope = composer.m()
    if (scope != null) {
        val finalModifier = textModifier
        scope.a { c: s, _: Int -> TextLabel(text, finalModifier, c, br.a(changed or 1), defaults) }
    }
}

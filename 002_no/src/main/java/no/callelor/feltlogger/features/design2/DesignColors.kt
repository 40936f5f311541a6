/*
 * Renders a scrollable reference screen of the current Material color scheme, with one titled
 * section per color and on-color pair and a single row for outline. Each swatch is a black-ringed
 * circle drawn on a canvas, next to a label giving the color's name and a hex string built from
 * its packed value.
 */
package no.callelor.feltlogger.features.design2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.common.Logger
import no.callelor.feltlogger.features.design3.DesignViewModel
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import unnamed.NamedColor

@Composable
fun DesignColorsContent(viewModel: DesignViewModel) {
    // Back navigation calls dismissDialog on the view model handed in by the navigation screen.
    ScreenScaffold(
        title = "Design - Colors",
        onBack = { viewModel.dismissDialog() },
    ) {
        // The four sections, their titles and the outline row can be taller than the screen, so
        // the column scrolls vertically.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ColorSection(
                "Primary",
                NamedColor("primary", MaterialTheme.colorScheme.primary),
                NamedColor("onPrimary", MaterialTheme.colorScheme.onPrimary),
            )
            ColorSection(
                "Secondary",
                NamedColor("secondary", MaterialTheme.colorScheme.secondary),
                NamedColor("onSecondary", MaterialTheme.colorScheme.onSecondary),
            )
            ColorSection(
                "Background",
                NamedColor("background", MaterialTheme.colorScheme.background),
                NamedColor("onBackground", MaterialTheme.colorScheme.onBackground),
            )
            ColorSection(
                "Surface",
                NamedColor("surface", MaterialTheme.colorScheme.surface),
                NamedColor("onSurface", MaterialTheme.colorScheme.onSurface),
            )
            // Outline has no on-color counterpart, so it uses the single-swatch row rather than a
            // section.
            ColorRow(NamedColor("outline", MaterialTheme.colorScheme.outline))
        }
    }
}

@Composable
fun ColorRow(color: NamedColor) {
    Row(
        modifier = Modifier.height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ColorCircle(Modifier, color.color)
        ColorLabel(Modifier, color)
    }
}

@Composable
fun ColorSection(
    title: String,
    color1: NamedColor,
    color2: NamedColor,
) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 8.dp),
        fontWeight = FontWeight.Bold
    )
    ColorPair(color1 = color1, color2 = color2)
}

@Composable
fun ColorPair(
    color1: NamedColor, color2: NamedColor
) {
    Row(
        modifier = Modifier.height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Second swatch overlaps the first one
        Box {
            ColorCircle(Modifier, color1.color)
            // The 22dp start padding moves the second 48dp circle right, so the two circles
            // overlap by 26dp and the Box ends up 70dp wide.
            ColorCircle(Modifier.padding(start = 22.dp), color2.color)
        }
        Column {
            ColorLabel(Modifier, color1)
            ColorLabel(Modifier, color2)
        }
    }
}

@Composable
private fun ColorCircle(modifier: Modifier, color: Color) {
    val borderColor = Color.Black
    // The 8px ring stroke is centred on radius width/2, so it reaches 4px inside and 4px outside
    // the 48dp bounds. The fill radius of width/2 - 4 stops at the ring's inner edge.
    Canvas(modifier = modifier.size(48.dp)) {
        drawCircle(
            color = borderColor, radius = size.width.div(2f), style = Stroke(width = 8f)
        )
        drawCircle(
            color = color, radius = size.width.div(2f) - 4f
        )
    }
}

@Composable
private fun ColorLabel(
    modifier: Modifier = Modifier, color: NamedColor
) {
    // The label shows the name and then the hex string, for example "onPrimary #FFFFFF".
    Text(
        text = "%s %s".format(color.name, toHexString(color.color)),
        modifier = modifier.padding(start = 16.dp)
    )
}

// Color.value holds the ARGB bits in its upper half; drop the empty lower half and an opaque alpha
private fun toHexString(color: Color): String {
    return try {
        // For opaque red, the value formats as #FFFF000000000000. Removing the run of eight zeros
        // leaves #FFFF0000, and replacing #FF gives #FF0000. A translucent alpha stays in front,
        // so half-transparent red becomes #80FF0000.
        String.format("#%02X", color.value.toLong()).replace("00000000", "").replace("#FF", "#")
    } catch (ex: Exception) {
        // A formatting failure is logged and shown as N/A, so the label still renders.
        Logger.error("UI", "Hex color to string fail", ex)
        "N/A"
    }
}

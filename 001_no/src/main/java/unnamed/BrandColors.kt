/*
 * Holds the app's fixed brand palette as NamedColor values, each pairing a display name with an
 * opaque Compose Color (alpha byte 0xFF). It has accent tones, status tones and two six-step
 * neutral ramps, one light and one dark. ThemeColors.kt reads these values by reference to build
 * its light and dark schemes.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object BrandColors {
    val white = NamedColor("White", Color(0xFFFFFFFF))

    val elm = NamedColor("Elm", Color(0xFF1D6D62))
    val salmon = NamedColor("Salmon", Color(0xFFE37964))
    val chrome = NamedColor("Chrome", Color(0xFFE9EFD5))
    val yellow = NamedColor("Yellow", Color(0xFFC5AD6F))
    val green = NamedColor("Green", Color(0xFF6AA16B))
    val teal = NamedColor("Teal", Color(0xFF5DA396))

    /**
     * Alias, not a new entry: primary is the same object as salmon, so its name reads "Salmon",
     * and it compares equal to salmon.
     */
    val primary = salmon

    val warning = NamedColor("Warning", Color(0xFFDBC595))
    val success = NamedColor("Success", Color(0xFF97BD97))
    val info = NamedColor("Info", Color(0xFF8EBFB5))

    val neutral100Light = NamedColor("Neutral-100 light", Color(0xFF282A23))
    val neutral200Light = NamedColor("Neutral-200 light", Color(0xFF726765))
    val neutral300Light = NamedColor("Neutral-300 light", Color(0xFFD7D9CC))
    val neutral400Light = NamedColor("Neutral-400 light", Color(0xFFEFEFE2))
    val neutral500Light = NamedColor("Neutral-500 light", Color(0xFFF6F7F0))
    /**
     * Same Color value as white but a different name, so the two NamedColor values are not equal
     * even though their colours are.
     */
    val neutral600Light = NamedColor("Neutral-600 light", Color(0xFFFFFFFF))

    /**
     * The dark ramp reuses light values in reverse: neutral100Dark has neutral500Light's colour,
     * and neutral600Dark has neutral100Light's.
     */
    val neutral100Dark = NamedColor("Neutral-100 dark", Color(0xFFF6F7F0))
    val neutral200Dark = NamedColor("Neutral-200 dark", Color(0xFFACB0A6))
    val neutral300Dark = NamedColor("Neutral-300 dark", Color(0xFF8F9285))
    val neutral400Dark = NamedColor("Neutral-400 dark", Color(0xFF1E211A))
    /**
     * Same Color as neutral400Dark under another name, so code that compares only .color cannot
     * tell the two steps apart.
     */
    val neutral500Dark = NamedColor("Neutral-500 dark", Color(0xFF1E211A))
    val neutral600Dark = NamedColor("Neutral-600 dark", Color(0xFF282A23))
}

package unnamed

import androidx.compose.ui.graphics.Color

data class NamedColor(
    val name: String,
    val color: Color,
) {
    /** The colour itself, as the palette's base tone. */
    val base: Color get() = color

    /**
     * The text prefix is fixed as "CalleLorColor", not taken from the class name, so renaming this
     * class leaves log output unchanged.
     */
    override fun toString(): String = "CalleLorColor(name=$name, color=$color)"
}

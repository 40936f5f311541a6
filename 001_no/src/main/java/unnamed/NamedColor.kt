package unnamed

import androidx.compose.ui.graphics.Color

data class NamedColor(
    val name: String,
    val color: Color,
) {
    /**
     * The text prefix is fixed as "CalleLorColor", not taken from the class name, so renaming this
     * class leaves log output unchanged.
     */
    override fun toString(): String = "CalleLorColor(name=$name, color=$color)"
}

/*
 * Holds width and height floats, with equality, hashing and text form built from helpers on g.
 */
package no.callelor.badge

import androidx.compose.ui.x.g
import obfshim.*

/**
 * Width and height of the screen.
 */
class ScreenSize(val width: Float, val height: Float) {

    override fun toString(): String {
        return "ScreenSize(width=" + g.a(width) + ", height=" + g.a(height) + ")"
    }

    override fun hashCode(): Int {
        // Width's hash is multiplied by 31 and height's is added, so hashes 1 and 2 give 33, and
        // swapped they give 63.
        return g.b(width) * 31 + g.b(height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenSize) {
            return false
        }
        if (!g.b(width, other.width)) {
            return false
        }
        if (!g.b(height, other.height)) {
            return false
        }
        return true
    }
}

/*
 * Holds min, max and step as Long values that are checked when built, with equality, hashing and
 * text covering all three fields; step defaults to DEFAULT_STEP.
 */
package no.callelor.ui.layout.slider

import androidx.compose.ui.x.A
import androidx.compose.ui.x.C

/**
 * Smallest and largest font size, and the step by which the size shrinks.
 */
class FontSizeRange(
    val min: Long, val max: Long, val step: Long = DEFAULT_STEP
) {
    /**
     * The properties are set before init runs, so the failure messages show all three. require
     * throws IllegalArgumentException when A.f(min) is not below A.f(max), equal values included,
     * or when A.f(step) is not positive.
     */
    init {
        C.a(min, max)
        require(A.f(min).compareTo(A.f(max)) < 0) { "min should be less than max, $this" }
        require(A.f(step) > 0.0f) { "step should be greater than 0, $this" }
    }

    override fun toString(): String {
        return "FontSizeRange(min=" + A.a(min) + ", max=" + A.a(max) + ", step=" + A.a(step) + ")"
    }

    override fun hashCode(): Int {
        return (A.g(min) * 31 + A.g(max)) * 31 + A.g(step)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontSizeRange) {
            return false
        }
        if (!A.a(min, other.min)) {
            return false
        }
        if (!A.a(max, other.max)) {
            return false
        }
        if (!A.a(step, other.step)) {
            return false
        }
        return true
    }

    companion object {
        private val DEFAULT_STEP = C.a(1)
    }
}

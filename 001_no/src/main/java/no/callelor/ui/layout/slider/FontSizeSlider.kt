/*
 * Passes a label to ap.a along with a size that onLayout lowers from the range's maximum by its
 * step while layout.f() is true, stopping at the minimum. Two holders last across passes: value
 * for the size and drag, which turns true once shrinking ends. The draw lambda acts only after
 * drag is true. Change flags and defaults for omitted arguments are worked out bit by bit first,
 * and a restart lambda re-calls Slider with the resolved arguments.
 */
package no.callelor.ui.layout.slider

import androidx.compose.c.ap
import androidx.compose.d.aR
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.cu
import androidx.compose.d.s
import androidx.compose.ui.e.k
import androidx.compose.ui.h.b.f
import androidx.compose.ui.w.a.D
import androidx.compose.ui.w.a.M
import androidx.compose.ui.w.a.o
import androidx.compose.ui.w.ar
import androidx.compose.ui.w.ax
import androidx.compose.ui.w.f.H
import androidx.compose.ui.w.f.r
import androidx.compose.ui.w.f.t
import androidx.compose.ui.x.A
import androidx.compose.ui.x.C
import androidx.compose.ui.z
import obfshim.*

object FontSizeSlider {
    /**
     * Shows [label] with a font size that starts at the range's maximum and shrinks by its step
     * while the text overflows, down to the minimum. The text is drawn once the size is settled.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Slider(
        label: String,
        range: FontSizeRange,
        modifier: z?,
        color: Long,
        colors: D?,
        shape: M?,
        border: o?,
        handleColor: Long,
        handle: t?,
        handleBorder: r?,
        handleTextColor: Long,
        handleElevation: Int,
        enabled: Boolean,
        maxLines: Int,
        contentPadding: ax?,
        composer: s,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // These are copied into vars because omitted arguments get defaults below, and the restart
        // lambda passes these resolved values back in.
        var modifier = modifier
        var color = color
        var colors = colors
        var shape = shape
        var border = border
        var handleColor = handleColor
        var handle = handle
        var handleBorder = handleBorder
        var handleTextColor = handleTextColor
        var handleElevation = handleElevation
        var enabled = enabled
        var maxLines = maxLines
        var contentPadding = contentPadding
        val restartComposer = composer.c(79168392)
        // Change flags, two or three bits per parameter; bits of [defaults] mark omitted arguments.
        var dirty = changed
        // Each parameter has a three-bit group: dirty holds the first ten and dirty1 the last
        // five, while bit 0 of changed is kept separate.
        var dirty1 = changed1
        // When the caller's bits for a group are zero, the group is filled from
        // restartComposer.b(label): 4 if it returns true, 2 otherwise.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (restartComposer.b(label)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.b(range)) 32 else 16)
        }
        // A set defaults bit fills both bits of the group (384, which is 0x180, for modifier) and
        // skips checking the passed value.
        if ((defaults and 4) != 0) {
            dirty = dirty or 384
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.b(modifier)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 3072
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.a(color)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 24576
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.b(colors)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            dirty = dirty or 196608
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.b(shape)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.b(border)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            dirty = dirty or 12582912
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (restartComposer.a(handleColor)) 8388608 else 4194304)
        }
        if ((defaults and 0x100) != 0) {
            dirty = dirty or 100663296
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (restartComposer.b(handle)) 67108864 else 33554432)
        }
        if ((defaults and 0x200) != 0) {
            dirty = dirty or 805306368
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (restartComposer.b(handleBorder)) 536870912 else 268435456)
        }
        if ((defaults and 0x400) != 0) {
            dirty1 = dirty1 or 6
        } else if ((changed1 and 6) == 0) {
            dirty1 = dirty1 or (if (restartComposer.a(handleTextColor)) 4 else 2)
        }
        if ((defaults and 0x800) != 0) {
            dirty1 = dirty1 or 48
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (restartComposer.d(handleElevation)) 32 else 16)
        }
        if ((defaults and 0x1000) != 0) {
            dirty1 = dirty1 or 384
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (restartComposer.b(enabled)) 256 else 128)
        }
        if ((defaults and 0x2000) != 0) {
            dirty1 = dirty1 or 3072
        } else if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (restartComposer.d(maxLines)) 2048 else 1024)
        }
        // contentPadding's group has no both-bits case: it gets 16384 only when the argument is
        // not omitted and restartComposer.b returns true, and 8192 otherwise.
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && restartComposer.b(contentPadding)) 16384 else 8192)
        }
        // The body runs when restartComposer.a returns true for whether the masked groups differ
        // from the fixed patterns, given bit 0 of dirty.
        if (restartComposer.a((dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362, dirty and 1)) {
            restartComposer.k()
            // When bit 0 of changed is set and d() is false, the passed arguments are kept. Only
            // contentPadding's group is cleared, and only if that argument was omitted.
            if ((changed and 1) != 0 && !restartComposer.d()) {
                restartComposer.n()
                if ((defaults and 0x4000) != 0) {
                    dirty1 = dirty1 and 0xe000.inv()
                }
            } else {
                // Otherwise each omitted argument takes its default: several become null,
                // handleColor and handleTextColor come from A.b(), and enabled becomes true.
                if ((defaults and 4) != 0) {
                    modifier = z.b
                }
                if ((defaults and 8) != 0) {
                    color = androidx.compose.ui.h.s.h()
                }
                if ((defaults and 0x10) != 0) {
                    colors = null
                }
                if ((defaults and 0x20) != 0) {
                    shape = null
                }
                if ((defaults and 0x40) != 0) {
                    border = null
                }
                if ((defaults and 0x80) != 0) {
                    handleColor = A.b()
                }
                if ((defaults and 0x100) != 0) {
                    handle = null
                }
                if ((defaults and 0x200) != 0) {
                    handleBorder = null
                }
                if ((defaults and 0x400) != 0) {
                    handleTextColor = A.b()
                }
                if ((defaults and 0x800) != 0) {
                    handleElevation = H.a()
                }
                if ((defaults and 0x1000) != 0) {
                    enabled = true
                }
                if ((defaults and 0x2000) != 0) {
                    maxLines = Int.MAX_VALUE
                }
                if ((defaults and 0x4000) != 0) {
                    // contentPadding is read through restartComposer.a instead of being a fixed
                    // value. Its group is cleared, so the dirty1 shl 6 term masked with 0x380000
                    // passes zero for it.
                    contentPadding = restartComposer.a(ap.a()) as ax
                    dirty1 = dirty1 and 0xe000.inv()
                }
            }
            restartComposer.l()

            // value is created once, starting at A.f(range.max), when the slot returns the t.a()
            // value; later passes take it from the slot. It is not rebuilt when range changes.
            val cachedValue = restartComposer.t()
            val value: aR<Float>
            if (cachedValue === androidx.compose.d.t.a()) {
                val newValue = cf.a(A.f(range.max), null, 2, null)
                restartComposer.a(newValue)
                value = newValue as aR<Float>
            } else {
                value = cachedValue as aR<Float>
            }

            val cachedDrag = restartComposer.t()
            val drag: aR<Boolean>
            if (cachedDrag === androidx.compose.d.t.a()) {
                val newDrag = cf.a(false, null, 2, null)
                restartComposer.a(newDrag)
                drag = newDrag as aR<Boolean>
            } else {
                drag = cachedDrag as aR<Boolean>
            }

            // This is recomputed on each pass from the size in value, which is how the shrunken
            // size reaches ap.a.
            val inactiveColor = C.a(4294967296L, readValue(value))

            val cachedDraw = restartComposer.t()
            val drawContent: (f) -> Unit
            if (cachedDraw === androidx.compose.d.t.a()) {
                // The lambda is created once and reads drag only when called, so k.c gets one
                // lambda that calls scope.a() only after drag turns true.
                val newDraw: (f) -> Unit = { scope -> drawContent(drag, scope) }
                restartComposer.a(newDraw)
                drawContent = newDraw
            } else {
                drawContent = cachedDraw as (f) -> Unit
            }
            val drawModifier = k.c(modifier, drawContent)

            // The layout callback is recreated whenever the range changes.
            val rangeChanged = (dirty and 0x70) == 32
            val cachedLayout = restartComposer.t()
            val onTextLayout: (ar) -> Unit
            // A new callback is built and stored when range changed or the slot holds the t.a()
            // value; otherwise the cached one is reused. Rebuilding matters because the closure
            // captures range, whose step and min onLayout reads.
            if (rangeChanged || cachedLayout !== androidx.compose.d.t.a()) {
                if (!rangeChanged) {
                    onTextLayout = cachedLayout as (ar) -> Unit
                } else {
                    val newLayout: (ar) -> Unit = { layout -> onLayout(range, drag, value, layout) }
                    restartComposer.a(newLayout)
                    onTextLayout = newLayout
                }
            } else {
                val newLayout: (ar) -> Unit = { layout -> onLayout(range, drag, value, layout) }
                restartComposer.a(newLayout)
                onTextLayout = newLayout
            }

            // The flags are repacked to this call's argument positions. label stays at 0xe,
            // color's 0x1c00 shifted right 3 lands at 0x380, the groups from colors onward already
            // line up, and contentPadding's 0xe000 shifted left 6 reaches 0x380000. range and
            // modifier pass no flags because drawModifier and inactiveColor take their places.
            ap.a(
                label, drawModifier, color, inactiveColor, colors, shape, border, handleColor, handle,
                handleBorder, handleTextColor, handleElevation, enabled, maxLines, 0, onTextLayout,
                contentPadding, restartComposer,
                (0xe and dirty) or (0x380 and (dirty shr 3)) or (0xe000 and dirty) or (0x70000 and dirty)
                        or (0x380000 and dirty) or (0x1c00000 and dirty) or (0xe000000 and dirty)
                        or (0x70000000 and dirty),
                (0xe and dirty1) or (0x70 and dirty1) or (0x380 and dirty1) or (0x1c00 and dirty1)
                        or (0x380000 and (dirty1 shl 6)),
                16384
            )
        } else {
            // This is reached when restartComposer.a returns false: no holders are read and ap.a
            // is not called on this pass.
            restartComposer.n()
        }
        // The lambda calls Slider with the resolved vars, bit 0 added to changed, and the same
        // defaults.
        val scope = restartComposer.m()
        if (scope != null) {
            scope.a { nextComposer: s, _: Int ->
                Slider(
                    label, range, modifier, color, colors, shape, border, handleColor, handle, handleBorder,
                    handleTextColor, handleElevation, enabled, maxLines, contentPadding, nextComposer,
                    br.a(changed or 1), br.a(changed1), defaults
                )
            }
        }
    }

    // Calls scope.a() only once drag is true; before that it does nothing.
    private fun drawContent(drag: aR<Boolean>, scope: f) {
        if (readDrag(drag)) {
            scope.a()
        }
    }

    // Shrinks the font by one step while the text overflows, stopping at the minimum size.
    private fun onLayout(range: FontSizeRange, drag: aR<Boolean>, value: aR<Float>, layout: ar) {
        // Example where A.f gives min 8, max 12 and step 1: passes with layout.f() true store 11,
        // 10 and 9. The next value, 8, is not above min, so 8 is stored and drag is set. Any pass
        // after that only sets drag and leaves the size unchanged.
        if (layout.f() && !readDrag(drag)) {
            val newValue = readValue(value) - A.f(range.step)
            if (!(newValue <= A.f(range.min))) {
                writeValue(value, newValue)
            } else {
                writeValue(value, A.f(range.min))
                writeDrag(drag, true)
            }
        } else {
            writeDrag(drag, true)
        }
    }

    private fun readValue(value: aR<Float>): Float {
        // Casts the holder to cu and reads b() as a Number; a holder of another type makes the
        // cast throw ClassCastException.
        return ((value as cu<*>).b() as Number).toFloat()
    }

    private fun writeValue(value: aR<Float>, newValue: Float) {
        value.a(newValue)
    }

    private fun readDrag(drag: aR<Boolean>): Boolean {
        return (drag as cu<*>).b() as Boolean
    }

    private fun writeDrag(drag: aR<Boolean>, newValue: Boolean) {
        drag.a(true)
    }
}

/*
 * Lays out a demo of four icon-button styles, each under a title with its button in a horizontal
 * row, and provides one button function per style. iconButtonVariants calls iconButtonSection four
 * times, each with a title and a content lambda from ButtonVariants, and iconButtonSection builds
 * the row around that lambda. Each public button function forwards to a private Impl. The Impl
 * records in a bit mask named dirty which arguments changed, remembers a no-op click handler,
 * builds colors and calls dG.a or dG.b. After each body, a non-null value from it.m() receives a
 * lambda that reruns the same function with bit 0 of the incoming i set.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bv
import androidx.compose.d.H
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.bG
import androidx.compose.material3.c.Q
import androidx.compose.material3.dC
import androidx.compose.material3.dD
import androidx.compose.material3.dG
import androidx.compose.material3.dV
import androidx.compose.ui.l.av
import androidx.compose.ui.s_2
import obfshim.*

fun iconButtonVariants(composer: s, i: Int) {
    val it: s = composer.c(-422000327)
    // The flag passed is i != 0, so a call with i = 0 hands false and 0 to it.a, and it.a's result
    // decides between the sections and it.n().
    if (it.a(i != 0, i and 1)) {
        // Every section receives 54 (0b110110), whose title and content fields are already
        // non-zero, so iconButtonSection skips both its it.b(title) and it.c(content) checks.
        iconButtonSection(
            "Filled icon button",
            ButtonVariants.primaryColorPair,
            it,
            54
        )
        iconButtonSection(
            "Filled tonal icon button",
            ButtonVariants.secondaryColorPair,
            it,
            54
        )
        iconButtonSection(
            "Outlined icon button",
            ButtonVariants.tertiaryColorPair,
            it,
            54
        )
        iconButtonSection(
            "Standard icon button",
            ButtonVariants.outlineColorPair,
            it,
            54
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        // The rerun lambda calls iconButtonVariants again with i or 1, so bit 0 is set on every
        // such call; i = 0 becomes br.a(1).
        endRestartGroup.a { nested: s, _: Int ->
            iconButtonVariants(nested, br.a(i or 1))
        }
    }
}

/**
 * i carries one two-bit field per argument, mask 6 for title and mask 48 for content, plus bit 0;
 * dirty starts as i and gets a field filled in wherever the caller left it zero.
 */
private fun iconButtonSection(
    title: String,
    content: (bu, s, Int) -> Unit,
    composer: s,
    i: Int
) {
    val it: s = composer.c(-1249846235)
    var dirty = i
    if (i and 6 == 0) {
        // This runs only when the title field is zero: a true it.b(title) stores 4 and a false one
        // stores 2, so the field is never zero afterwards.
        dirty = dirty or if (it.b(title)) 4 else 2
    }
    if (i and 48 == 0) {
        dirty = dirty or if (it.c(content)) 32 else 16
    }
    // Mask 19 keeps bit 0 and the low bit of each field, so the result equals 18 only when the
    // fields hold 2 and 16 and bit 0 is clear. With dirty = 54, 54 and 19 = 18, so false is
    // passed.
    if (it.a(dirty and 19 != 18, dirty and 1)) {
        // dirty and 14 keeps only the title field for SectionTitle.
        SectionTitle(title, it, dirty and 14)
        // Row whose children are spaced 16 dp apart
        val spacing = androidx.compose.b.e.e.a(androidx.compose.ui.x.g_2.c(16.0f)) as androidx.compose.b.e.p
        // Shifting left by 6 moves the content field from mask 0x30 into 0x1c00. With dirty = 54:
        // 54 shl 6 = 0xD80, and masking with 0x1c00 gives 0xC00, so rowFlags = 0xC30.
        val rowFlags = 0x30 or (0x1c00 and (dirty shl 6))
        val companion2: androidx.compose.ui.z = androidx.compose.ui.z.b as androidx.compose.ui.z
        // The last argument is rowFlags shr 3 masked to 0xe and 0x70. For 0xC30 that shift gives
        // 0x186, and the masks yield 6 and 0, so 6 is passed.
        val measurePolicy: av = bs.a(
            spacing,
            androidx.compose.ui.f_2.j(),
            it,
            (0xe and (rowFlags shr 3)) or (0x70 and (rowFlags shr 3))
        )
        val compositeKeyHash: Int = androidx.compose.d.m.d(it, 0).hashCode()
        val localMap: H = it.u()
        val modifier: androidx.compose.ui.z = s_2.a(it, companion2)
        val factory = androidx.compose.ui.o.k_2.a()
        // When it.a() is not a c_2, androidx.compose.d.m.a() is called before the row is opened.
        if (it.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        // it.p() here and it.r() after the content bracket the row. The five cz.a calls and the
        // content call must stay between them, and it.b() picks it.a(factory) or it.q().
        it.p()
        if (it.b()) {
            it.a(factory)
        } else {
            it.q()
        }
        cz.a(
            it,
            measurePolicy,
            androidx.compose.ui.o.k_2.e()
        )
        cz.a(
            it,
            localMap,
            androidx.compose.ui.o.k_2.d()
        )
        cz.a(
            it,
            compositeKeyHash,
            androidx.compose.ui.o.k_2.f()
        )
        cz.a(
            it,
            androidx.compose.ui.o.k_2.g()
        )
        cz.a(
            it,
            modifier,
            androidx.compose.ui.o.k_2.c()
        )
        // bv.a is passed as the receiver. The flag is 6 plus rowFlags shr 6 masked to 0x70, which
        // brings the content field back to mask 0x30: 0xC30 shr 6 = 48, so 54 is passed.
        content.invoke(
            bv.a,
            it,
            6 or (0x70 and (rowFlags shr 6))
        )
        it.r()
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        endRestartGroup.a { nested: s, _: Int ->
            iconButtonSection(title, content, nested, br.a(i or 1))
        }
    }
}

fun filledIconButton(
    containerColor: Long,
    tintColor: Long,
    composer: s,
    i: Int
) {
    // 0 is passed rather than i, so the Impl asks it.a about both colors on every call.
    filledIconButtonImpl(containerColor, tintColor, composer, 0)
}

private fun filledIconButtonImpl(
    containerColor: Long,
    tintColor: Long,
    composer: s,
    i: Int
) {
    val it: s = composer.c(-114849360)
    var dirty = i
    if (i and 6 == 0) {
        // Each color field is filled only while zero: containerColor gets 4 or 2 under mask 6, and
        // tintColor gets 32 or 16 under mask 48.
        dirty = dirty or if (it.a(containerColor)) 4 else 2
    }
    if (i and 48 == 0) {
        dirty = dirty or if (it.a(tintColor)) 32 else 16
    }
    // The test is false only when both it.a calls returned false (2 or 16 = 18). If only
    // containerColor's returns true, dirty is 4 or 16 = 20, 20 and 19 = 16, and true is passed.
    if (it.a(dirty and 19 != 18, dirty and 1)) {
        // The no-op click handler is remembered across recompositions
        val cached = it.t()
        val onClick: () -> Unit
        // A slot value equal to t.a() means nothing is stored yet, so a reference to noOpFilled is
        // stored through it.a and used. Otherwise the stored value is cast back and reused.
        if (cached == t.a()) {
            val created: () -> Unit = ::noOpFilled
            it.a(created as Any)
            onClick = created
        } else {
            onClick = cached as () -> Unit
        }
        // The two given colors fill the first two slots of the colors built from dD.a over
        // dV.a(it, 6).
        val colors: dC =
            dD.a(dV.a(it, 6)).a(
                containerColor,
                tintColor,
                androidx.compose.ui.h.s.h(),
                androidx.compose.ui.h.s.h()
            )
        dG.a(
            onClick,
            null,
            false,
            null,
            colors,
            null,
            ButtonVariants.elevatedContent,
            it,
            0x180006,
            0x2e
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        // The lambda's own changed argument is not forwarded. The original i goes in the changed
        // position, and filledIconButtonRecompose ORs it with 1.
        endRestartGroup.a { nested: s, changed: Int ->
            filledIconButtonRecompose(containerColor, tintColor, i, nested, changed)
        }
    }
}

private fun filledIconButtonRecompose(
    containerColor: Long,
    tintColor: Long,
    changed: Int,
    composer: s,
    unusedChanged: Int
) {
    // Bit 0 of changed is set before filledIconButtonImpl runs again on the given composer.
    filledIconButtonImpl(
        containerColor,
        tintColor,
        composer,
        br.a(changed or 0x00000001)
    )
}

fun filledTonalIconButton(
    containerColor: Long,
    tintColor: Long,
    composer: s,
    i: Int
) {
    // Like filledIconButton, this passes 0, so both colors are checked in the Impl.
    filledTonalIconButtonImpl(containerColor, tintColor, composer, 0)
}

private fun filledTonalIconButtonImpl(
    containerColor: Long,
    contentColor: Long,
    composer: s,
    i: Int
) {
    val it: s = composer.c(-97579989)
    var dirty = i
    if (i and 6 == 0) {
        dirty = dirty or if (it.a(containerColor)) 4 else 2
    }
    if (i and 48 == 0) {
        dirty = dirty or if (it.a(contentColor)) 32 else 16
    }
    if (it.a(dirty and 19 != 18, dirty and 1)) {
        // This is the same slot lookup as in filledIconButtonImpl, storing noOpTonal.
        val cached = it.t()
        val onClick: () -> Unit
        if (cached == t.a()) {
            val created: () -> Unit = ::noOpTonal
            it.a(created as Any)
            onClick = created
        } else {
            onClick = cached as () -> Unit
        }
        // This variant builds its colors with dD.b where the filled one uses dD.a, and it calls
        // dG.b with ButtonVariants.filledContent.
        val colors: dC = dD.b(dV.a(it, 6))
            .a(
                containerColor,
                contentColor,
                androidx.compose.ui.h.s.h(),
                androidx.compose.ui.h.s.h()
            )
        dG.b(
            onClick,
            null,
            false,
            null,
            colors,
            null,
            ButtonVariants.filledContent,
            it,
            0x180006,
            0x2e
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        endRestartGroup.a { nested: s, changed: Int ->
            filledTonalIconButtonRecompose(
                containerColor,
                contentColor,
                i,
                nested,
                changed
            )
        }
    }
}

private fun filledTonalIconButtonRecompose(
    containerColor: Long,
    tintColor: Long,
    changed: Int,
    composer: s,
    unusedChanged: Int
) {
    filledTonalIconButtonImpl(
        containerColor,
        tintColor,
        composer,
        br.a(changed or 0x00000001)
    )
}

fun outlinedIconButton(
    containerColor: Long,
    tintColor: Long,
    composer: s,
    i: Int
) {
    // 6 fills the containerColor field, so only tintColor is checked. dirty becomes 22 or 38: 22
    // and 19 = 18 passes false, while 38 and 19 = 2 passes true.
    outlinedIconButtonImpl(containerColor, tintColor, composer, 6)
}

private fun outlinedIconButtonImpl(
    containerColor: Long,
    tintColor: Long,
    composer: s,
    i: Int
) {
    val it: s = composer.c(929104549)
    var dirty = i
    if (i and 6 == 0) {
        dirty = dirty or if (it.a(containerColor)) 4 else 2
    }
    if (i and 48 == 0) {
        dirty = dirty or if (it.a(tintColor)) 32 else 16
    }
    if (it.a(dirty and 19 != 18, dirty and 1)) {
        val cached = it.t()
        val onClick: () -> Unit
        if (cached == t.a()) {
            val created: () -> Unit = ::noOpOutlined
            it.a(created as Any)
            onClick = created
        } else {
            onClick = cached as () -> Unit
        }
        // Tint color with the disabled alpha applied
        val border: Long = androidx.compose.ui.h.s.a(tintColor, Q.a(), 0f, 0f, 0f, 14)
        // The second argument to dD.b is the Color read through it.a(bG.a()) as its Long value.
        // border fills the fourth slot, which the other variants set to
        // androidx.compose.ui.h.s.h().
        val colors: dC = dD.b(
            dV.a(it, 6),
            (it.a(bG.a()) as androidx.compose.ui.graphics.Color).value.toLong()
        )
            .a(containerColor, tintColor, androidx.compose.ui.h.s.h(), border)
        dG.a(
            onClick,
            null,
            false,
            null,
            colors,
            null,
            null,
            ButtonVariants.outlinedContent,
            it,
            0xc00006,
            0x6e
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        // The rerun here calls outlinedIconButtonImpl directly with i or 1, without a separate
        // Recompose function.
        endRestartGroup.a { nested: s, _: Int ->
            outlinedIconButtonImpl(containerColor, tintColor, nested, br.a(i or 1))
        }
    }
}

fun standardIconButton(
    containerColor: Long,
    composer: s,
    i: Int
) {
    // Passing 0 means the single color field is always filled from it.a(containerColor).
    standardIconButtonImpl(containerColor, composer, 0)
}

private fun standardIconButtonImpl(
    containerColor: Long,
    composer: s,
    i: Int
) {
    val it: s = composer.c(-22567831)
    var dirty = i
    if (i and 6 == 0) {
        dirty = dirty or if (it.a(containerColor)) 4 else 2
    }
    // With one argument only mask 3 is tested. dirty = 2 gives 2 and passes false, while dirty = 4
    // gives 0 and passes true.
    if (it.a(dirty and 3 != 2, dirty and 1)) {
        val cached = it.t()
        val onClick: () -> Unit
        if (cached == t.a()) {
            val created: () -> Unit = ::noOpStandard
            it.a(created as Any)
            onClick = created
        } else {
            onClick = cached as () -> Unit
        }
        // containerColor is the second of four Long slots, and the others are 0L. 0x70 and (dirty
        // shl 3) moves its field to mask 0x70, so 4 becomes 32 and 2 becomes 16.
        val colors: dC = dD.a.a(
            0L,
            containerColor,
            0L,
            0L,
            it,
            0x70 and (dirty shl 3),
            13
        )
        dG.a(
            onClick,
            null,
            false,
            colors,
            null,
            null,
            ButtonVariants.textContent,
            it,
            0x180006,
            0x36
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        endRestartGroup.a { nested: s, changed: Int ->
            standardIconButtonRecompose(
                containerColor,
                i,
                nested,
                changed
            )
        }
    }
}

private fun standardIconButtonRecompose(containerColor: Long, changed: Int, composer: s, unusedChanged: Int) {
    standardIconButtonImpl(
        containerColor,
        composer,
        br.a(changed or 0x00000001)
    )
}

/**
 * Click targets for the four remembered onClick handlers. Each body is empty, so pressing these
 * buttons has no effect.
 */
private fun noOpFilled() {
}

private fun noOpTonal() {
}

private fun noOpOutlined() {
}

private fun noOpStandard() {
}

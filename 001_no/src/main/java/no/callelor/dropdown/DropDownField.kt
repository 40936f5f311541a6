/*
 * Draws a drop-down field: renderField lays out an optional title and a row built by ag.a, whose
 * click lambda calls openMenu. Inside that row, renderContent draws the current item or a
 * placeholder text, then an arrow icon, and then calls DropDownMenu.renderMenu with the same
 * openState, uiModel and onSelect. openState is the flag shared with the menu: this file only
 * passes true to openState.a, and DropDownMenu passes false. When m() hands back a rerun hook,
 * recomposeField calls renderField again with the original arguments.
 */
package no.callelor.dropdown

import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.K
import androidx.compose.b.e.M
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.e.e
import androidx.compose.c.a.a_2
import androidx.compose.d.aR
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.ag
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import org.jetbrains.a.a.X
import resources.StringRes
import unnamed.ThemeColors
import resources.placeholderText
import obfshim.*

object DropDownField {

    // Column with an optional title above a full-width button that opens the menu.
    @JvmStatic
    fun renderField(modifier: z, openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Unit, composer: s, changed: Int) {
        // Each parameter owns a slot in changed: bits 1-2 (mask 6) for modifier, 4-5 (0x30) for
        // openState, 7-8 (0x180) for uiModel and 10-11 (0xc00) for onSelect. A slot the caller
        // left at zero is filled below with the changed code (4, 32, 256, 2048) or the unchanged
        // code (2, 16, 128, 1024), depending on the composer's check.
        val restartComposer = composer.c(-1335894117)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (restartComposer.b(modifier)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.b(openState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.c(uiModel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.c(onSelect)) 2048 else 1024)
        }
        // The first argument is false only when the masked value equals 1170 = 1024+128+16+2,
        // meaning every slot holds its unchanged code and bit 0 is clear. For example, a changed
        // uiModel puts 256 in its slot, so the masked value becomes 1042 and the argument is true.
        // The else branch calls n() and draws nothing.
        if (restartComposer.a((dirty and 0x493) != 1170, dirty and 1)) {
            // With the codes 2 or 4 written above, shifting right by 3 gives 0, so only a bit 3
            // set by the caller reaches K.a.
            val modifierBits = 0xe and dirty
            val columnPolicy = K.a(e.c(), f_2.m(), restartComposer, (0xe and (modifierBits shr 3)) or (0x70 and (modifierBits shr 3)))
            val compositeKeyHash = m.d(restartComposer, 0).hashCode()
            val localMap = restartComposer.u()
            val materialized = s_2.a(restartComposer, modifier)
            val factory = k.a()
            if (restartComposer.a() !is androidx.compose.d.c) {
                m.a()
            }
            // The p() … r() pair brackets everything this column emits: the five cz.a writes come
            // first, then the title and the button.
            restartComposer.p()
            if (restartComposer.b()) {
                restartComposer.a(factory)
            } else {
                restartComposer.q()
            }
            cz.a(restartComposer, columnPolicy, k.e())
            cz.a(restartComposer, localMap, k.d())
            cz.a(restartComposer, compositeKeyHash, k.f())
            cz.a(restartComposer, k.g())
            cz.a(restartComposer, materialized, k.c())
            // Both branches call b with their own key and then i, so the pairing matches either
            // way; only a non-empty title draws text, in the same getColor12 color later used for
            // a single-item arrow.
            if (uiModel.title.length > 0) {
                restartComposer.b(-832515607)
                val titleModifier = bc.a(z.b, 0.0F, 0.0F, 0.0F, g.c(8.0F), 7)
                ik.a(uiModel.title, titleModifier, ThemeColors.getColor12(dV.a(restartComposer, dV.b), restartComposer, 0), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, restartComposer, 48, 0, 262136)
                restartComposer.i()
            } else {
                restartComposer.b(-832323407)
                restartComposer.i()
            }
            val buttonModifier = bx.a(bx.b(z.b, g.c(56.0F)), 0.0F, 1)
            // This is true only when openState's slot holds the changed code 32 written above; bit
            // 6 is outside every slot and comes only from the caller.
            val openStateChanged = (dirty and 0x70) == 32
            // The openMenu lambda is reused from t() across passes. A new one is built and stored
            // with a() only when openState changed or t() returned the t.a() marker, so the click
            // handler keeps its identity while openState stays the same object.
            val cached = restartComposer.t()
            val onClick: Any?
            if (!openStateChanged && cached !== t.a()) {
                onClick = cached
            } else {
                val newOnClick: () -> Unit = { openMenu(openState) }
                restartComposer.a(newOnClick as Any)
                onClick = newOnClick
            }
            // The row's content is the lambda wrapped by j_2.a under key 428909320. It forwards
            // openState, uiModel and onSelect to renderContent, so the menu is emitted inside the
            // row's content.
            @Suppress("UNCHECKED_CAST")
            ag.a(onClick as () -> Unit, buttonModifier, false, null, null, null, null, null,
                    androidx.compose.d.d.j_2.a(428909320, true,
                    { scope: M, contentComposer: s, contentChanged: Int -> renderContent(openState, uiModel, onSelect, scope, contentComposer, contentChanged) },
                    restartComposer, 54) as (M, s, Int) -> Unit, restartComposer, 100663344, 252)
            restartComposer.r()
        } else {
            restartComposer.n()
        }
        // If m() returns non-null, the lambda given to it reruns this function through
        // recomposeField with the original changed value, not the computed dirty.
        restartComposer.m()?.a { nextComposer: s, force: Int ->
            recomposeField(modifier, openState, uiModel, onSelect, changed, nextComposer, force)
        }
    }

    // Button content: the current item (or a placeholder text) with a drop-down arrow, plus the menu itself.
    private fun renderContent(openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Unit, scope: M, composer: s, changed: Int) {
        // Here the caller's changed is used without adding slot codes, so whether the content
        // redraws rests entirely on the bits the row passes in.
        if (composer.a((changed and 0x11) != 16, changed and 1)) {
            val boxModifier = bx.c(bc.a(z.b, g.c(16.0F), 0.0F, g.c(8.0F), 0.0F, 10), 0.0F, 1)
            val boxPolicy = B.a(f_2.d(), false)
            val compositeKeyHash = m.d(composer, 0).hashCode()
            val localMap = composer.u()
            val materialized = s_2.a(composer, boxModifier)
            val factory = k.a()
            if (composer.a() !is androidx.compose.d.c) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.q()
            }
            cz.a(composer, boxPolicy, k.e())
            cz.a(composer, localMap, k.d())
            cz.a(composer, compositeKeyHash, k.f())
            cz.a(composer, k.g())
            cz.a(composer, materialized, k.c())
            // boxScope is used only to build arrowModifier with f_2.f().
            val boxScope = F.a as E
            // A null currentItem shows the placeholder string; otherwise DropDownMenu.renderItem
            // draws the same icon-and-name row used for list entries.
            if (uiModel.currentItem != null) {
                composer.b(-217979988)
                DropDownMenu.renderItem(uiModel.currentItem, composer, 0)
                composer.i()
            } else {
                composer.b(-217898520)
                ik.a(X.a(StringRes.placeholderText, composer, 0), bc.a(z.b, 0.0F, 0.0F, g.c(8.0F), 0.0F, 11), 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                composer.i()
            }
            val arrowModifier = boxScope.a(bc.a(z.b, 0.0F, 0.0F, g.c(8.0F), 0.0F, 11), f_2.f())
            val arrowIcon = androidx.compose.c.a.a.b.a(a_2.a())
            val tint: Long
            // Example: two or more items tint the arrow with dV.a(...).q(); zero or one item use
            // getColor12, the same color as the title.
            if (uiModel.items.size > 1) {
                composer.b(-1531034089)
                val color = dV.a(composer, dV.b).q()
                composer.i()
                tint = color
            } else {
                composer.b(-1531032773)
                val color = ThemeColors.getColor12(dV.a(composer, dV.b), composer, 0)
                composer.i()
                tint = color
            }
            dI.a(arrowIcon, null, arrowModifier, tint, composer, 48, 0)
            // renderMenu is called after r(), so the menu is emitted after the box holding the
            // item and arrow, not inside it.
            composer.r()
            DropDownMenu.renderMenu(z.b, openState, uiModel, onSelect, composer, 6)
        } else {
            composer.n()
        }
    }

    // Only true is written here; closeMenu and selectItem in DropDownMenu pass false to the same
    // call, and renderPopup reads the value back through b().
    private fun openMenu(openState: aR<Boolean>) {
        openState.a(true)
    }

    // Bit 0 is set on changed before br.a, which is the same bit passed as the second argument to
    // restartComposer.a in renderField.
    private fun recomposeField(modifier: z, openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Unit, changed: Int, composer: s, force: Int) {
        renderField(modifier, openState, uiModel, onSelect, composer, br.a(changed or 1))
    }
}

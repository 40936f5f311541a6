/*
 * Draws the pick list for a drop-down field. renderMenu hands renderPopup to H.a as a lambda.
 * renderPopup reads openState and passes it to gx.a, together with a dismiss lambda that calls
 * closeMenu and sheet properties derived from uiModel.mustPick. renderSheetContent then emits one
 * entry per item, each wired to selectItem. closeMenu and selectItem both pass false to the
 * openState that DropDownField.openMenu sets to true, so picking or dismissing closes the list.
 */
package no.callelor.dropdown

import androidx.compose.b.e.H
import androidx.compose.b.e.I
import androidx.compose.b.e.bM
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bx
import androidx.compose.b.e.e
import androidx.compose.b.v
import androidx.compose.d.aR
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.material3.gx
import androidx.compose.material3.ik
import androidx.compose.ui.A.L
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.w.a.M
import androidx.compose.ui.x.C
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import org.jetbrains.a.a.q
import obfshim.*

object DropDownMenu {

    @JvmStatic
    fun renderMenu(modifier: z, openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Any?, composer: s, changed: Int) {
        val restartComposer = composer.c(-1806233157)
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
        if (restartComposer.a((dirty and 0x493) != 1170, dirty and 1)) {
            @Suppress("UNCHECKED_CAST")
            H.a(null, null, false,
                    j_2.a(1999602193, true,
                    { scope: I, popupComposer: s, popupChanged: Int -> renderPopup(modifier, openState, uiModel, onSelect, scope, popupComposer, popupChanged) },
                    restartComposer, 54) as (I, s, Int) -> Unit, restartComposer, 3072, 7)
        } else {
            restartComposer.n()
        }
        restartComposer.m()?.a { nextComposer: s, force: Int ->
            recomposeMenu(modifier, openState, uiModel, onSelect, changed, nextComposer, force)
        }
    }

    // Row with the item's optional icon followed by its name.
    @JvmStatic
    fun renderItem(item: DropDownItem, composer: s, changed: Int) {
        // There is only one slot here: (dirty and 3) equals 2 only when item reads unchanged and
        // bit 0 is clear, so passing a different item redraws the row.
        val restartComposer = composer.c(1202684652)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (restartComposer.b(item)) 4 else 2)
        }
        if (restartComposer.a((dirty and 3) != 2, dirty and 1)) {
            val rowPolicy = bs.a(e.a(), f_2.j(), restartComposer, 0)
            val compositeKeyHash = m.d(restartComposer, 0).hashCode()
            val localMap = restartComposer.u()
            val materialized = s_2.a(restartComposer, z.b)
            val factory = k.a()
            if (restartComposer.a() !is androidx.compose.d.c) {
                m.a()
            }
            // The p() … r() pair brackets the row: the icon, if present, and then the name.
            restartComposer.p()
            if (restartComposer.b()) {
                restartComposer.a(factory)
            } else {
                restartComposer.q()
            }
            cz.a(restartComposer, rowPolicy, k.e())
            cz.a(restartComposer, localMap, k.d())
            cz.a(restartComposer, compositeKeyHash, k.f())
            cz.a(restartComposer, k.g())
            cz.a(restartComposer, materialized, k.c())
            // The icon is drawn from item.icon.drawable through q.a, followed by g.c(16.0F) before
            // the name.
            if (item.icon != null) {
                restartComposer.b(2115637672)
                dI.a(q.a(item.icon.drawable, restartComposer, 0), null, bc.a(z.b, 0.0F, 0.0F, g.c(16.0F), 0.0F, 11), 0L, restartComposer,
                        0x1b0 or ComposeStability.PAINTER, 8)
                restartComposer.i()
            } else {
                restartComposer.b(2115818650)
                restartComposer.i()
            }
            // The name is drawn with textStyle from dV.b(...).m(), with C.a(16) and M.f() passed
            // as separate arguments next to it.
            val itemName = item.name
            val textStyle = dV.b(restartComposer, dV.b).m()
            val fontWeight = M.f()
            ik.a(itemName, null, 0L, null, C.a(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer,
                    1597440, 0, 130990)
            restartComposer.r()
        } else {
            restartComposer.n()
        }
        restartComposer.m()?.a { nextComposer: s, force: Int ->
            recomposeItem(item, changed, nextComposer, force)
        }
    }

    // Used as the dismiss lambda in renderPopup; it writes only the flag and never calls onSelect.
    private fun closeMenu(openState: aR<Boolean>) {
        openState.a(false)
    }

    // onSelect receives the index before openState is set to false, so the caller sees the choice
    // first and the list closes afterwards.
    private fun selectItem(onSelect: (Int) -> Any?, index: Int, openState: aR<Boolean>) {
        onSelect(index)
        openState.a(false)
    }

    // Wraps renderItem so each entry can be passed as an (s, Int) lambda. It passes 0 for changed,
    // so renderItem runs its own check on item.
    private fun renderItemContent(item: DropDownItem, composer: s, changed: Int) {
        if (composer.a((changed and 3) != 2, changed and 1)) {
            renderItem(item, composer, 0)
        } else {
            composer.n()
        }
    }

    // Sheet body: one entry per item, padded above and below.
    private fun renderSheetContent(uiModel: DropDownUiModel, onSelect: (Int) -> Any?, openState: aR<Boolean>, scope: androidx.compose.b.e.M, composer: s, changed: Int) {
        if (composer.a((changed and 0x11) != 16, changed and 1)) {
            bM.a(bx.c(z.b, g.c(8.0F)), composer, 6)
            composer.b(-169830771)
            // index is the item's position in uiModel.items, and that is what onSelect receives.
            // With items [A, B, C], tapping B calls onSelect(1) and then closes the list.
            uiModel.items.forEachIndexed { index, item ->
                val itemModifier = z.b
                // Every entry gets true here, because DropDownItem.enabled is always true.
                val enabled = item.enabled
                @Suppress("UNCHECKED_CAST")
                val itemText = j_2.a(679504450, true,
                        { itemComposer: s, itemChanged: Int -> renderItemContent(item, itemComposer, itemChanged) }, composer, 54) as (s, Int) -> Unit
                // Plain `or` does not short-circuit, so composer.b, composer.d and composer.b are
                // all called on every pass, whatever the earlier results.
                val inputsChanged = composer.b(onSelect) or composer.d(index) or composer.b(openState)
                val cached = composer.t()
                val onClick: Any?
                if (!inputsChanged && cached !== t.a()) {
                    onClick = cached
                } else {
                    val newOnClick: () -> Unit = { selectItem(onSelect, index, openState) }
                    composer.a(newOnClick as Any)
                    onClick = newOnClick
                }
                @Suppress("UNCHECKED_CAST")
                gx.a(itemText, onClick as () -> Unit, itemModifier, null, null, enabled, null, null, null, composer, 390, 472)
            }
            // The per-item b(-169830771) … i() group closes here, between the two spacers.
            composer.i()
            bM.a(bx.c(z.b, g.c(8.0F)), composer, 6)
        } else {
            composer.n()
        }
    }

    private fun renderPopup(modifier: z, openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Any?, scope: I, composer: s, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.b(scope)) 4 else 2)
        }
        // Only the scope slot is filled here. The masked value 18 is the unchanged code 2 plus bit
        // 16 from the caller, and only that value lets the else branch skip.
        if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
            // The modifier passed to renderMenu lands here on the sheet, while H.a itself gets
            // null as its first argument.
            val sheetModifier = bx.a(v.a(modifier, dV.a(composer, dV.b).p(), null, 2), scope.b(), 0.0F, 0.0F, 0.0F, 14)
            // The open flag is read on every pass and passed first to gx.a, so writes from
            // openMenu, closeMenu and selectItem are what show or hide the list.
            val isOpen: Boolean = openState.b()
            // Dismissal is only allowed when picking a value is not mandatory.
            val sheetProperties = L(true, !uiModel.mustPick, !uiModel.mustPick, false, false, 24)
            // Unlike the item click lambdas, this one depends only on openState, so it is rebuilt
            // only when openState changes or t() returns the t.a() marker.
            val openStateChanged = composer.b(openState)
            val cached = composer.t()
            val onDismiss: Any?
            if (!openStateChanged && cached !== t.a()) {
                onDismiss = cached
            } else {
                val newOnDismiss: () -> Unit = { closeMenu(openState) }
                composer.a(newOnDismiss as Any)
                onDismiss = newOnDismiss
            }
            @Suppress("UNCHECKED_CAST")
            gx.a(isOpen, onDismiss as () -> Unit, sheetModifier, 0L, null, sheetProperties, null, 0L, 0.0F, 0.0F, null,
                    j_2.a(-1126432458, true,
                    { sheetScope: androidx.compose.b.e.M, sheetComposer: s, sheetChanged: Int -> renderSheetContent(uiModel, onSelect, openState, sheetScope, sheetComposer, sheetChanged) },
                    composer, 54) as (androidx.compose.b.e.M, s, Int) -> Unit, composer, 0, 48, 2008)
        } else {
            composer.n()
        }
    }

    // Reruns renderMenu with bit 0 added to the original changed value.
    private fun recomposeMenu(modifier: z, openState: aR<Boolean>, uiModel: DropDownUiModel, onSelect: (Int) -> Any?, changed: Int, composer: s, force: Int) {
        renderMenu(modifier, openState, uiModel, onSelect, composer, br.a(changed or 1))
    }

    // Reruns renderItem with bit 0 added to the original changed value.
    private fun recomposeItem(item: DropDownItem, changed: Int, composer: s, force: Int) {
        renderItem(item, composer, br.a(changed or 1))
    }
}

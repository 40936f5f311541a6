/*
 * Builds a demo with a button and a list of entries that open and close through one shared Boolean
 * state. toggleDemoContent creates two saveable states: a flag starting false and a list of the
 * strings "1" to "4". The button's click stores true in the flag, and the flag's value goes to
 * gx.a together with a callback that stores false. The content lambda given to gx.a runs
 * toggleList, which emits one entry per list element, and clicking any entry stores false. Each
 * callback is rebuilt when it.b(checked) is true or its slot is empty, and reused otherwise.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.b.e.M
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.V
import androidx.compose.material3.gx
import androidx.compose.material3.ik
import no.callelor.design.ui.theme.menu.MenuModifiers
import obfshim.*

// The states here hold a flag and a list, so they are kept as states of any value.
private typealias aR = androidx.compose.runtime.MutableState<Any?>

fun toggleDemoContent(composer: s, i: Int) {
    val it: s = composer.c(754131427)
    // i = 0 passes false to it.a. Reruns arrive through toggleDemoRecompose with bit 0 set.
    if (it.a(i != 0, i and 1)) {
        // Saveable state telling whether the menu is open
        val cachedCheckedFactory = it.t()
        val checkedFactory: () -> aR
        // Only the factory function reference is cached in this slot. The state itself comes from
        // b_2.a, which receives an empty key array and the factory.
        if (cachedCheckedFactory == t.a()) {
            val created: () -> aR = ::createCheckedState
            it.a(created as Any)
            checkedFactory = created
        } else {
            checkedFactory = cachedCheckedFactory as () -> aR
        }
        val checked: aR = androidx.compose.d.f.b_2.a(
            arrayOf<Any>(),
            checkedFactory,
            it,
            48
        ) as aR
        // Saveable state holding the menu entries
        val cachedItemsFactory = it.t()
        val itemsFactory: () -> aR
        if (cachedItemsFactory == t.a()) {
            val created: () -> aR = ::createItemsState
            it.a(created as Any)
            itemsFactory = created
        } else {
            itemsFactory = cachedItemsFactory as () -> aR
        }
        val items: aR = androidx.compose.d.f.b_2.a(
            arrayOf<Any>(),
            itemsFactory,
            it,
            48
        ) as aR
        // it.b(checked) is asked afresh for each callback slot: here, before onDismiss, and once
        // per entry in toggleList. When it returns true, a new lambda over checked replaces the
        // cached one.
        val checkedChanged: Boolean = it.b(checked)
        val cachedOpen = it.t()
        val onCheckedChange: () -> Unit
        if (!checkedChanged && cachedOpen != t.a()) {
            onCheckedChange = cachedOpen as () -> Unit
        } else {
            val created: () -> Unit = { expand(checked) }
            it.a(created as Any)
            onCheckedChange = created
        }
        V.a(
            onCheckedChange,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ToggleDemoSingletons.buttonLabel,
            it,
            805306368,
            510
        )
        val menuModifier: androidx.compose.ui.z = MenuModifiers.menu(
            androidx.compose.ui.z.b as androidx.compose.ui.z,
            it,
            6
        )
        // The flag is cast to Boolean and becomes gx.a's first argument, so only Booleans may be
        // stored in checked.
        val checked3: Boolean = checked.b() as Boolean
        val checkedChanged2: Boolean = it.b(checked)
        val cachedDismiss = it.t()
        val onDismiss: () -> Unit
        if (!checkedChanged2 && cachedDismiss != t.a()) {
            onDismiss = cachedDismiss as () -> Unit
        } else {
            val created: () -> Unit = { dismiss(checked) }
            it.a(created as Any)
            onDismiss = created
        }
        // The trailing lambda hands both states to toggleList, so the entries read items and clear
        // checked on the very objects created above.
        gx.a(
            checked3,
            onDismiss,
            menuModifier,
            0L,
            null,
            null,
            null,
            0L,
            0.0f,
            0.0f,
            null,
            androidx.compose.d.d.j_2.a(937513416, true, { scope: M, inner: s, changed: Int ->
                toggleList(items, checked, scope, inner, changed)
            }, it, 54) as (M, s, Int) -> Unit,
            it,
            0,
            48,
            2040
        )
    } else {
        it.n()
    }
    val endRestartGroup: bO? = it.m()
    if (endRestartGroup != null) {
        endRestartGroup.a { nested: s, changed: Int ->
            toggleDemoRecompose(i, nested, changed)
        }
    }
}

private fun createCheckedState(): aR {
    return cf.a(false, null, 2, null)
}

private fun createItemsState(): aR {
    return cf.a(listOf("1", "2", "3", "4"), null, 2, null)
}

/**
 * expand, dismiss and dismissFromItem only write to checked. expand stores true, and the other two
 * both store false.
 */
private fun expand(checked: aR) {
    checked.a(true)
}

private fun dismiss(checked: aR) {
    checked.a(false)
}

private fun dismissFromItem(checked: aR) {
    checked.a(false)
}

private fun listItem(
    item: String,
    composer: s,
    i: Int
) {
    // Mask 3 covers bit 0 and the first change field, so i = 2 skips the label and calls
    // composer.n().
    if (composer.a(i and 3 != 2, i and 1)) {
        // The label prefixes the entry with "Item ", so "3" becomes "Item 3".
        ik.a(
            "Item $item",
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            0x3fffe
        )
    } else {
        composer.n()
    }
}

private fun toggleList(
    items: aR,
    checked: aR,
    scope: M,
    composer: s,
    i: Int
) {
    // 0x11 is 17, that is bit 0 plus bit 4. Only an i with bit 4 set and bit 0 clear, such as 16,
    // goes to composer.n().
    if (composer.a(i and 0x11 != 16, i and 1)) {
        // Each element is cast to String, so the initial list emits four entries in the order "1"
        // to "4".
        for (entry in items.b() as Iterable<*>) {
            val item = entry as String
            // The entry "3" is shown as selected
            val modifier2 = MenuModifiers.menuItem(
                androidx.compose.ui.z.b as androidx.compose.ui.z,
                item == "3",
                composer,
                6
            )
            val itemText = androidx.compose.d.d.j_2.a(-1331659960, true, { inner: s, changed: Int ->
                listItem(item, inner, changed)
            }, composer, 54) as (s, Int) -> Unit
            val checkedChanged: Boolean = composer.b(checked)
            val cachedClick = composer.t()
            val onClick: () -> Unit
            if (!checkedChanged && cachedClick != t.a()) {
                onClick = cachedClick as () -> Unit
            } else {
                val created: () -> Unit = { dismissFromItem(checked) }
                composer.a(created as Any)
                onClick = created
            }
            gx.a(
                itemText,
                onClick,
                modifier2,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                0x1f8
            )
        }
    } else {
        composer.n()
    }
}

/**
 * Bit 0 of i is set before toggleDemoContent reruns.
 */
private fun toggleDemoRecompose(i: Int, composer: s, unusedChanged: Int) {
    toggleDemoContent(composer, br.a(i or 0x00000001))
}

/*
 * Holds one selectable entry: its name and selected flag. toString, equals and hashCode cover
 * name, selected, enabled and icon, and DropDownMenu reads name, enabled and icon when drawing the
 * entry.
 */
package no.callelor.dropdown

import no.callelor.icon.IconSource

class DropDownItem(val name: String, private val selected: Boolean, enabled: Boolean, icon: IconSource?) {
    // Always true and null; the constructor arguments are not used.
    val enabled: Boolean = true
    val icon: IconSource? = null

    override fun toString(): String {
        return "Item(name=$name, selected=$selected, enabled=$enabled, icon=$icon)"
    }

    /**
     * Combines the four properties in the same order with a 31 multiplier; icon contributes 0 when
     * null, which it is on every instance.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + enabled.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropDownItem) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        // icon is compared by reference, and since both sides are always null this test passes.
        if (icon !== other.icon) {
            return false
        }
        return true
    }
}

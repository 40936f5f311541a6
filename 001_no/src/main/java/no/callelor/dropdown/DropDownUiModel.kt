/*
 * Carries what a drop-down needs to draw: id, title, mustPick, the current item and the item list.
 * toString, equals and hashCode cover all five, and DropDownField and DropDownMenu only read it.
 */
package no.callelor.dropdown

class DropDownUiModel(private val id: String, val title: String, mustPick: Boolean, val currentItem: DropDownItem?, val items: List<DropDownItem>) {
    // Always false; the constructor argument is not used.
    val mustPick: Boolean = false

    /**
     * id is private but still appears in the text.
     */
    override fun toString(): String {
        return "DropDownUiModel(id=$id, title=$title, mustPick=$mustPick, currentItem=$currentItem, items=$items)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + mustPick.hashCode()
        result = result * 31 + (currentItem?.hashCode() ?: 0)
        // items contributes through the list's own hashCode, so two models whose item lists hold
        // equal items in the same order hash alike.
        result = result * 31 + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropDownUiModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (mustPick != other.mustPick) {
            return false
        }
        // != calls DropDownItem.equals when currentItem is set, and two null current items count
        // as equal.
        if (currentItem != other.currentItem) {
            return false
        }
        if (items != other.items) {
            return false
        }
        return true
    }
}

/*
 * One segment, with a required title and selection flag plus an optional icon.
 */
package no.callelor.legend

import no.callelor.icon.IconSource

data class Item(
    val title: String,
    val icon: IconSource? = null,
    val isSelected: Boolean
)

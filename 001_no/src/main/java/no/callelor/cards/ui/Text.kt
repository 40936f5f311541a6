/*
 * Text row item holding the string, its weight, and an optional leading icon.
 */
package no.callelor.cards.ui

import no.callelor.icon.IconSource

data class Text(
    val text: String,
	val weight: TextWeight,
    val icon: IconSource?
): RowItem()

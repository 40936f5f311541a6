/*
 * One horizontal row of a card, holding its items from left to right.
 */
package no.callelor.cards.ui

data class Row(
	val items: List<RowItem>,
)

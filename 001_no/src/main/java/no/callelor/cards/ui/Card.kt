/*
 * Holds one card: its id, which click handlers receive, and its rows in display order.
 */
package no.callelor.cards.ui

data class Card(
    val id: String,
	val rows: List<Row>
)

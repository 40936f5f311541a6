/*
 * Top-level model listing the cards that CardsContent renders, in order.
 */
package no.callelor.cards.ui

data class CardsUiModel(
    val cards: List<Card>
)

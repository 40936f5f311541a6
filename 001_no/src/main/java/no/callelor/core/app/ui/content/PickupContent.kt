package no.callelor.core.app.ui.content

import no.callelor.cards.ui.Badge
import no.callelor.cards.ui.Card
import no.callelor.cards.ui.CardsUiModel
import no.callelor.cards.ui.Row
import no.callelor.cards.ui.Text

// The card pages the backend sends, under the names its mapper uses: the cards the cards content
// draws. A group is one card (its title is its id), a row a card row, a text item a text with its
// weight and icon, a notion item a badge.

typealias PickupContent = CardsUiModel

typealias ContentGroup = Card

typealias ContentRow = Row

typealias TextItem = Text

typealias NotionItem = Badge

typealias TextWeight = no.callelor.cards.ui.TextWeight

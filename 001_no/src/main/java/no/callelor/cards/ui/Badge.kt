/*
 * Row item that wraps a badge UI model so it can be shown inside a card row.
 */
package no.callelor.cards.ui

import no.callelor.badge.ui.BadgeUiModel

data class Badge(val uiModel: BadgeUiModel): RowItem()

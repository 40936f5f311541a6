package no.callelor.cards.ui

/** Weight of a card text, which sets both its colour and font weight; SOFT is muted text. */
enum class TextWeight {
    NORMAL,
    SOFT,
    BOLD,
}

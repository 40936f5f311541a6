/*
 * Sealed base for row items; Text and Badge are the subclasses that RowView renders.
 */
package no.callelor.cards.ui

sealed class RowItem

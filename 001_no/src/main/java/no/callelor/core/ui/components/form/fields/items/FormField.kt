package no.callelor.core.ui.components.form.fields.items

import no.callelor.design.ui.compose.widgets.status.card.StatusRow

/** The row a setting shows: its title, text and icon, the status card's row. */
typealias FormField = StatusRow

package no.callelor.ui.compose.components.table

import obfshim.ComposeStability

/** The table model's Compose stability bits, which compiled callers pass in their changed flags. */
object TableData {
    val stability: Int get() = ComposeStability.DATA_TABLE
}

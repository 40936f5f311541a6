package no.callelor.ui.design.components.sync.status

/**
 * One line of an item's sync state: shown either as plain text or as a label.
 */
sealed interface SyncStatus {
    val text: String
}

/** A sync state line shown as plain text. */
data class SyncStatusText(override val text: String) : SyncStatus

/** A sync state line shown as a label. */
data class SyncStatusLabel(override val text: String) : SyncStatus

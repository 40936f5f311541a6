/*
 * Success state whose message renderSyncAction shows with a check icon.
 */
package no.callelor.sync.action.ui

data class Synced(val message: String) : SyncActionState(message)

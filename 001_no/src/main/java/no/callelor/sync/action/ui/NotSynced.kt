/*
 * Failed sync state whose message renderSyncAction shows in the error colour.
 */
package no.callelor.sync.action.ui

data class NotSynced(val message: String) : SyncActionState(message)

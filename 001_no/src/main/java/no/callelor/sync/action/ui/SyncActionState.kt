/*
 * Sealed base for sync action states, and subclasses pass their message up as syncMessage.
 */
package no.callelor.sync.action.ui

sealed class SyncActionState(val syncMessage: String) {

}

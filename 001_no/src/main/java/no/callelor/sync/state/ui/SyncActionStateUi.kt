/*
 * Display data for a sync status. The subtitle defaults to none and loading defaults to false.
 */
package no.callelor.sync.state.ui

data class SyncActionStateUi(
    val title: String,
    val subTitle: String? = null,
    val loading: Boolean = false
)

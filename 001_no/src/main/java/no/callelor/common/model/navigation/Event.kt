package no.callelor.common.model.navigation

/** A navigation or share request that a screen sends through the AuthSession. */
interface Event

/** Go back from the current screen; with [closeAll], close the whole stack of the current flow. */
data class NavigateBack(val closeAll: Boolean = false) : Event

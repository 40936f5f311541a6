package no.callelor.common.model.platform

/** A platform the user can pick in the platform dialog, listed by its [title]. */
data class Platform(val title: String)

package no.callelor.shared.ui.components.sync.model

/** A label with an optional value, and whether the value is still loading. */
data class LabelValue(
    val label: String,
    val value: String? = null,
    val isLoading: Boolean = false,
)

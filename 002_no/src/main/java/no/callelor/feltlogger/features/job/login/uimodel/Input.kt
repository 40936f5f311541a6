package no.callelor.feltlogger.features.job.login.uimodel

/**
 * A null errorText marks the field as valid. The hint is shown alongside the entered text.
 */
data class Input(
    val inputText: String,
    val hintText: String,
    val errorText: String?,
)

/** A login text field's model, under the name the login screen uses. */
typealias LoginInput = Input

package no.callelor.feltlogger.features.job.login.uimodel

/**
 * A null errorMessage marks the field as valid. The hint is shown alongside the entered text.
 */
data class Input(
    val inputText: String,
    val hintText: String,
    val errorMessage: String?,
)

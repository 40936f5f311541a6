package no.callelor.feltlogger.features.job.login.uimodel

/**
 * The intent (value) is fired as is when pressed. Label and intent are not tied to each other.
 */
data class Button(val label: String, val value: LoginIntent)

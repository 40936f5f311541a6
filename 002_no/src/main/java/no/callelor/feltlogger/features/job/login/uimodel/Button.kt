package no.callelor.feltlogger.features.job.login.uimodel

/**
 * The intent is fired as is when pressed. Title and intent are not tied to each other.
 */
data class Button(val title: String, val intent: LoginIntent)

package no.callelor.common.model

/**
 * Loading, with a text for what is awaited (the login form's organisation number while a login is
 * saved), beside [BoxName]; no text while the form's data loads.
 */
class BoxNameError<out T>(val orgNum: String? = null) : ModelResult.Loading<T>(orgNum)

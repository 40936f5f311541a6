package no.callelor.feltlogger.features.adminsetting.edit

/** The id of the entry an edit screen opens (null for a new one), as the screen model factory's argument. */
data class StringArgument(val value: String?)

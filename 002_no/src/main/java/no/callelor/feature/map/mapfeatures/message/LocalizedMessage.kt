package no.callelor.feature.map.mapfeatures.message

/** A text for the map screen in the user's language; hideWarning keeps it out of the warning banner. */
data class LocalizedMessage(
    val hideWarning: Boolean,
    val message: String,
)

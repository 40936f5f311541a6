package no.callelor.common.model

/**
 * Title and text of a message dialog (see MessageDialog); an empty title leaves the title slot out.
 */
data class DialogMessage(
    val title: String,
    val message: String,
)

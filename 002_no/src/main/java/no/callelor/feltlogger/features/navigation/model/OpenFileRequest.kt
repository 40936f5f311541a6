package no.callelor.feltlogger.features.navigation.model

/** A local file to open in the program: [id] names it to the screens, [name] is shown as its title. */
data class OpenFileRequest(
    val id: String,
    val path: String,
    val name: String,
)

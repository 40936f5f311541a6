package no.callelor.feltlogger.features.navigation.destination

import java.io.File
import no.callelor.feltlogger.features.destination.OpenLocalFile

/** Opens the saved file at [path] in the program, under its own name. */
fun OpenFileDestination(path: String): OpenLocalFile = OpenLocalFile(path, File(path).name)

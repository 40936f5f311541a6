package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.file.getexternalfile.GetExternalFileArgument

/**
 * Asks for a file from outside the program (a photo or a camera picture); [argument] names the job
 * the picked file is added to.
 */
data class GetExternalFile(val argument: GetExternalFileArgument) : Destination()

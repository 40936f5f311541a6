package no.callelor.feltlogger.features.file.getexternalfile

import kotlinx.serialization.Serializable

/**
 * Where a file picked from outside the program goes; the subtypes name the job it is added to.
 */
@Serializable
sealed class GetExternalFileArgument

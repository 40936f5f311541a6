package no.callelor.feltlogger.features.job.login

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The client the SkogData login screen logs in to, by organisation number. Carries both kotlinx
 * and Java serialization, as the client picker's arguments do.
 */
@Serializable
data class SkogDataLoginArguments(
    val orgNum: String
) : JavaSerializable

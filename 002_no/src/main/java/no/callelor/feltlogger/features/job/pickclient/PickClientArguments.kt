/*
 * Holds one flag for the client picker, serializable by both kotlinx.serialization and Java.
 */
package no.callelor.feltlogger.features.job.pickclient

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class PickClientArguments(
    val showClientLoggedIn: Boolean
) : JavaSerializable

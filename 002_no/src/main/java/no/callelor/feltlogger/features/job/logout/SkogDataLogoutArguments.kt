/*
 * Client name and orgNum, serializable via kotlinx.serialization and java.io.Serializable.
 */
package no.callelor.feltlogger.features.job.logout

import kotlinx.serialization.Serializable

@Serializable
data class SkogDataLogoutArguments(
    val clientName: String,
    val orgNum:String ) : java.io.Serializable{
}

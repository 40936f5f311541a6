/*
 * Forwards to the serializer() of the nested FeltLoggAppConfig.CustomSyncFileType type, so its
 * KSerializer can be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object FeltLoggAppConfigCustomSyncFileTypeCompanion {
    fun serializer(): KSerializer<FeltLoggAppConfig.CustomSyncFileType> =
        FeltLoggAppConfig.CustomSyncFileType.serializer()
}

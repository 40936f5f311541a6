/*
 * Forwards to the serializer() of nested FeltLoggAppConfig.SyncFileTypes, so its KSerializer can
 * be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object FeltLoggAppConfigSyncFileTypesCompanion {
    fun serializer(): KSerializer<FeltLoggAppConfig.SyncFileTypes> = FeltLoggAppConfig.SyncFileTypes.serializer()
}

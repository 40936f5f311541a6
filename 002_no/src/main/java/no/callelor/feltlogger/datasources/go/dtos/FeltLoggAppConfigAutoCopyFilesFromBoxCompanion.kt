/*
 * Forwards to the serializer() of the nested FeltLoggAppConfig.AutoCopyFilesFromBox type, so its
 * KSerializer can be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object FeltLoggAppConfigAutoCopyFilesFromBoxCompanion {
    fun serializer(): KSerializer<FeltLoggAppConfig.AutoCopyFilesFromBox> =
        FeltLoggAppConfig.AutoCopyFilesFromBox.serializer()
}

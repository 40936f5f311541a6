package no.callelor.feltlogger.features.file.getexternalfile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under the name of the subtype nested in GetExternalFileArgument
@Serializable
@SerialName("no.callelor.feltlogger.features.file.getexternalfile.GetExternalFileArgument.AddPhotoFileToAttachments")
data class AddPhotoFileToAttachments(
    val orderId: String,
    val orgNum: String
) : GetExternalFileArgument()

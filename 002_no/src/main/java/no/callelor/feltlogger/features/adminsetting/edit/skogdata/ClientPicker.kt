package no.callelor.feltlogger.features.adminsetting.edit.skogdata

/**
 * pickedClient is a full SkogDataClients value; the code does not require it to appear in clients.
 */
data class ClientPicker(
    val pickedClient: SkogDataClients,
    val clientTitle: String,
    val clients: List<SkogDataClients>,
    val enabled: Boolean,
)

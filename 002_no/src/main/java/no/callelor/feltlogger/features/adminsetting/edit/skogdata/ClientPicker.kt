/*
 * Bundles the picked client, its title, the clients to choose from and whether refreshing that
 * list is allowed.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

data class ClientPicker(
    val pickedClient: SkogDataClients,
    val pickedClientTitle: String,
    val pickableClients: List<SkogDataClients>,
    val allowRefresh: Boolean,
) {
    // The names the login form's selector reads.
    val options: List<SkogDataClients> get() = pickableClients
    /**
     * A getter rather than a stored value, so it follows pickedClient through copy().
     */
    val selected: SkogDataClients get() = pickedClient
    val label: String get() = pickedClientTitle
}

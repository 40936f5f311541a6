/*
 * Converts stored String codes to AttachmentLocation constants and back, falling back to ONLY_APP
 * for missing or unknown codes.
 */
package no.callelor.feltlogger.datasources.adapters

import b.a.a.b_2
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

internal class HostingModeConverter : b_2<AttachmentLocation, String> {
    /**
     * Both an empty string and unmatched text give ONLY_APP. The empty check runs first, so it
     * wins even over a constant whose value is empty.
     */
    override fun a(value: String): AttachmentLocation = when {
        value.isEmpty() -> AttachmentLocation.ONLY_APP
        value == AttachmentLocation.SERVER.value -> AttachmentLocation.SERVER
        value == AttachmentLocation.BOX.value -> AttachmentLocation.BOX
        value == AttachmentLocation.SERVER_AND_BOX.value -> AttachmentLocation.SERVER_AND_BOX
        value == AttachmentLocation.ONLY_APP.value -> AttachmentLocation.ONLY_APP
        else -> AttachmentLocation.ONLY_APP
    }

    override fun b(value: AttachmentLocation): String = value.value
}

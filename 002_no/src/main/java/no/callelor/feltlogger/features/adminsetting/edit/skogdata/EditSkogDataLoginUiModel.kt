package no.callelor.feltlogger.features.adminsetting.edit.skogdata

import no.callelor.common.model.config.ConfigText

data class EditSkogDataLoginUiModel(
    val loginId: Long?,
    val orgNum: String,
    val clientPicker: ClientPicker,
    val userName: ConfigText,
    val password: ConfigText,
    val errorMessage: String?,
    val deleteIntent: DeleteSkogDataLogin?
) {
    /**
     * A null loginId marks a login not yet saved, so isNew is true only until an id is assigned.
     */
    val isNew get() = loginId == null
}

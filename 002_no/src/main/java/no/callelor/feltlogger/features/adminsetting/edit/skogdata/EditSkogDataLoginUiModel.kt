package no.callelor.feltlogger.features.adminsetting.edit.skogdata

import no.callelor.common.model.config.ConfigText

data class EditSkogDataLoginUiModel(
    val id: Long?,
    val orgNum: String,
    val clientPicker: ClientPicker,
    val userName: ConfigText,
    val password: ConfigText,
    val errorMessage: String?,
    val deleteStoredLoginAction: DeleteSkogDataLogin?
) {
    /**
     * A null id marks a login not yet saved, so isNew is true only until an id is assigned.
     */
    val isNew get() = id == null

    // The names the login form reads.
    val username: ConfigText get() = userName
    val deleteAction: DeleteSkogDataLogin? get() = deleteStoredLoginAction

    /** A stored login's password is kept hidden: the form offers to show only a password typed for a new login. */
    val hasSavedPassword: Boolean get() = id != null && password.text.isNotEmpty()
}

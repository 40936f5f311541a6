/*
 * Edit action that carries what a save needs; as in prepareLoginState, a null loginId marks a
 * login not yet stored.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

import no.callelor.common.model.config.ConfigText

data class SaveSkogDataLogin(
    val loginId: Long?,
    val orgNum: String,
    val pickedClient: SkogDataClient,
    val userName: ConfigText,
    val password: ConfigText,
) : EditAction()

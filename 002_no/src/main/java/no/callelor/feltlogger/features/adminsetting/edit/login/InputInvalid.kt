/*
 * A LoginEvent carrying the picked client and resolved credentials after a rejected save.
 * errorMessage is null when validation failed and set when saving threw.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

import no.callelor.common.model.config.ConfigText
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SkogDataClient

data class InputInvalid(
    val errorMessage: String?,
    val pickedClient: SkogDataClient,
    val userName: ConfigText,
    val password: ConfigText,
) : LoginEvent()

package no.callelor.feltlogger.features.adminsetting.edit.flow

import no.callelor.common.model.config.ConfigText
import no.callelor.feltlogger.features.adminsetting.edit.action.FeltBoxType

/**
 * What the box form last submitted, as the edit state combines it: nothing yet, a request to load
 * the box's name, or the checked input of a save that did not go through.
 */
sealed interface BoxInput

/** Nothing submitted yet: the form shows the stored settings. */
data object EmptyBoxInput : BoxInput

/** The box's name is being loaded: the form waits for it. */
data object LoadBoxNameInput : BoxInput

/**
 * The input of a save that did not go through, each text with its check's message, the machine
 * picked, and why the save failed (null when only the checks failed).
 */
data class BoxDetails(
    private val ssid: ConfigText,
    private val password: ConfigText,
    private val alias: ConfigText,
    private val connectionError: String?,
    private val selectedType: FeltBoxType,
) : BoxInput {
    fun ssid(): ConfigText = ssid
    fun password(): ConfigText = password
    fun alias(): ConfigText = alias
    fun connectionError(): String? = connectionError
    fun selectedType(): FeltBoxType = selectedType
}

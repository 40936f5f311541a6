package no.callelor.common.model.validation

import no.callelor.common.model.config.ConfigText

/**
 * Tells whether the settings an admin form is about to save passed their checks: each text comes
 * back from GeometryResolver.resolve with a message when its check failed, so the input is valid
 * when none carries one. isValid and areValid are the same check under the names the callers use.
 */
object GeometryValidator {
    fun isValid(input: List<ConfigText>): Boolean = input.all { it.errorMessage == null }

    fun areValid(input: List<ConfigText>): Boolean = isValid(input)
}

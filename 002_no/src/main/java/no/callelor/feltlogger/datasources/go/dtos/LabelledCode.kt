/*
 * Holds a label, a raw code and its value; codeText reformats the code through CodeFormatter on
 * every read.
 */
package no.callelor.feltlogger.datasources.go.dtos

import fields.UnknownFields
import no.callelor.common.CodeFormatter

class LabelledCode(
    val label: String,
    val code: String,
    val value: UnknownFields
) {
    val codeText: String get() = CodeFormatter.format(code)
}

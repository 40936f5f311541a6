package no.callelor.feature.formengine.model

import no.callelor.common.FormTemplate

/**
 * Templates for features that come without one. Neither is locked, so a feature made from them can
 * be edited and deleted.
 */
object FormTemplateFactory {

    /** A new, empty template. */
    fun create(): FormTemplate = FormTemplate()

    /** The template of a feature whose collection names none: it asks for no picture. */
    fun createDefault(): FormTemplate = FormTemplate(name = "default", pictureRequired = false, locked = false)
}

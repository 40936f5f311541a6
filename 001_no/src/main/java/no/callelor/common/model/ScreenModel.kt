package no.callelor.common.model

/** A screen's state as the screens kept in their compiled form read it: any [ModelResult], with its title, subtitle and data. */
typealias ScreenModel = ModelResult<*>

/** The failed result a screen's state layout hands to its retry callback ([BoxSettings]). */
typealias ToolbarAction = BoxSettings

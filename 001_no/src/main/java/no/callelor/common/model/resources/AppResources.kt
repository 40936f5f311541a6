package no.callelor.common.model.resources

import no.callelor.common.model.source.DataSource

/**
 * The app's string resources as the main window names them: the same lookup as [DataSource], in
 * the language the user chose.
 */
typealias AppResources = DataSource

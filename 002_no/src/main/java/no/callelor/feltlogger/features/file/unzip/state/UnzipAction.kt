/*
 * Closed set of actions the screen hands to the view model's dispatch.
 */
package no.callelor.feltlogger.features.file.unzip.state

sealed class UnzipAction

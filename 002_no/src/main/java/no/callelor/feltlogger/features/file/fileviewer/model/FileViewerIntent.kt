/*
 * Sealed root type for the intents the file viewer interactor handles.
 */
package no.callelor.feltlogger.features.file.fileviewer.model

sealed class FileViewerIntent

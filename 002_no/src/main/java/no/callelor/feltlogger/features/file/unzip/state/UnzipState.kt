/*
 * Closed set of screen states; the screen's when branches on Loading and Unzipped.
 */
package no.callelor.feltlogger.features.file.unzip.state

sealed class UnzipState

/*
 * UnzipState for which the screen shows a 200dp indeterminate progress indicator.
 */
package no.callelor.feltlogger.features.file.unzip.state

data object Loading : UnzipState()

/*
 * An UnzipAction wrapping a Destination; the screen sends one with FinishPage on back.
 */
package no.callelor.feltlogger.features.file.unzip.state

import no.callelor.feltlogger.features.destination.Destination

class LaunchIntent(
    val intent: Destination
) : UnzipAction()

/*
 * Pairs a button's text with a NavigateTo intent. When no intent is given, it defaults to a
 * NavigateTo that wraps a new PickDataClient.
 */
package no.callelor.feltlogger.features.job.model

import no.callelor.feltlogger.features.destination.PickSkogDataClient as PickDataClient

data class NewClientButton(
    val text: String,
    val intent: NavigateTo = NavigateTo(
        PickDataClient()
    )
)

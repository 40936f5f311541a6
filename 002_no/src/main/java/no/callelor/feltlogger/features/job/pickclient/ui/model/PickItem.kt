package no.callelor.feltlogger.features.job.pickclient.ui.model

import org.jetbrains.a.a.h_2

/**
 * One row of the pick list: an image, a title over a subtitle, a trailing mark when
 * hasTrailingIcon, and the intent that picking the row sends.
 */
interface PickItem {
    val title: String
    val subtitle: String
    val image: h_2
    val hasTrailingIcon: Boolean
    val intent: PickClientIntent
}

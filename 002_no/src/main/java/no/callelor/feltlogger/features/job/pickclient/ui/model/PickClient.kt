/*
 * Intent to pick a logged-in client by its organisation number.
 */
package no.callelor.feltlogger.features.job.pickclient.ui.model

data class PickClient(val orgNum: String) : PickClientIntent()

/*
 * Common parent type of the intents a client row can carry.
 */
package no.callelor.feltlogger.features.job.pickclient.ui.model

sealed class PickClientIntent

/*
 * Sealed subgroup of CallbackEvent; CollectionUpdate, MapIdentify and TransferState extend it.
 */
package no.callelor.feltlogger.datasources.go.events

sealed class StatusEvent : CallbackEvent()

/*
 * Field-less transfer state; as a data object it is one shared instance.
 */
package no.callelor.feltlogger.datasources.go.events

data object Done : TransferState()

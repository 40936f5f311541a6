/*
 * Sealed root of the events sent from WorkerTriggerImpl to WorkerEventProcessor.
 */
package no.callelor.feltlogger.tracker

sealed class WorkerEvent

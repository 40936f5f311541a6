package no.callelor.feltlogger.datasources.go.events

// Callback events emitted by mobile GO
sealed class CallbackEvent

package no.callelor.feltlogger.features.job.model

/**
 * Something the user did on the job picker. shouldDebounce marks the actions that come in bursts
 * (typing a search), which the view model holds back until the user pauses; the others are handled
 * at once.
 */
sealed class JobAction(val shouldDebounce: Boolean)

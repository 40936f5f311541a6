package no.callelor.feltlogger.features.destination

/**
 * The alarm raised while tracking when the position nears a no-go zone: the no-go zones alert,
 * shown as a dialog with its snooze choice.
 */
typealias AlarmWarning = NoGoZonesSnoozeDialog

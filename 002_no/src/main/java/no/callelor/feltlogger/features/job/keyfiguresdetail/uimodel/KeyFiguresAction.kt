/*
 * Sealed root of card actions, so every subclass must share this package and module.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

sealed class KeyFiguresAction

/*
 * Sealed section result; out T lets EmptyResult, a UiResult<Nothing>, fit any type.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

sealed class UiResult<out T>

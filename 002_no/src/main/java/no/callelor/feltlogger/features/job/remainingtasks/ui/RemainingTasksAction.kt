/*
 * Sealed base for remaining-tasks actions such as NavigateTo and SetHideCompletedTasks.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

sealed class RemainingTasksAction

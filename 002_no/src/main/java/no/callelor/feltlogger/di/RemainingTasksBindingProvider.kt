/*
 * Declares an internal subclass of w with RemainingTasksRepository, visible only within its
 * module.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksRepository
import org.c.b.w

internal class RemainingTasksBindingProvider:w<RemainingTasksRepository>()

/*
 * Declares a subclass of w that takes WorkerTriggerImpl as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import org.c.b.w

class WorkerTriggerImplBindingProvider : w<WorkerTriggerImpl>()

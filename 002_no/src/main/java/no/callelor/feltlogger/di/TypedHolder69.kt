/*
 * Concrete w subclass typed with WorkerEventProcessor as its argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracker.WorkerEventProcessor
import org.c.b.w

class TypedHolder69 : w<WorkerEventProcessor>()

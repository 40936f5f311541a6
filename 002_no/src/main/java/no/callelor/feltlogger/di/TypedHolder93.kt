/*
 * Names a subclass of w whose type argument is WorkerTrigger.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracker.WorkerTrigger
import org.c.b.w

class TypedHolder93 : w<WorkerTrigger>()

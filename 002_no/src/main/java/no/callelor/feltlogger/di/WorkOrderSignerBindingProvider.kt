/*
 * Declares a subclass of w that takes WorkOrderSigner as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import org.c.b.w

class WorkOrderSignerBindingProvider : w<WorkOrderSigner>()

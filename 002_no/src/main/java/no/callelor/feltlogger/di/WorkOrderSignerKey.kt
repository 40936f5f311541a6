/*
 * A subclass of w typed to WorkOrderSigner, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import org.c.b.w

class WorkOrderSignerKey : w<WorkOrderSigner>()

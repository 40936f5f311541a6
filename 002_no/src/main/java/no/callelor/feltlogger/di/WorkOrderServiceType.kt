/*
 * Subclasses TypeReference with WorkOrderService, keeping that argument readable through
 * reflection.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import org.c.b.w as TypeReference

class WorkOrderServiceType : TypeReference<WorkOrderService>()

package no.callelor.feltlogger.datasources.skogdata.job

import obfshim.*

/**
 * Looks up one job by organization number and order ID.
 */
internal suspend fun SkogdataJobSource2.findJob(organizationNumber: String, orderId: String) = jobRepository.getJobByOrgNumAndOrderId(organizationNumber, orderId).c()

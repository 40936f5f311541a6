package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.core.JobDb

/**
 * Persists [jobToSave].
 */
internal suspend fun SkogdataJobSource2.saveJob(jobToSave: JobDb) = jobRepository.insertJob(jobToSave)

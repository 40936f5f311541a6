package no.callelor.feltlogger.datasources.skogdata.job

/**
 * The job data source (its log tag is "JobDataSource"): the jobs kept in the local job table and
 * the current job, as the Kodein type keys name it.
 */
typealias SkogdataJobDataSource = SkogdataJobSource2

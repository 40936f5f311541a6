package no.callelor.feltlogger.datasources.map.state

/** The map's request to show a job: the callers' name for [Job]. */
typealias JobRequest = Job

/** A job whose section image the map is to make: the callers' name for [MapSectionImageForJob]. */
typealias SectionImageJob = MapSectionImageForJob

package no.callelor.feltlogger.datasources.files

import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.datasources.skogdata.files.DeviationFilesStatus
import no.callelor.feltlogger.datasources.skogdata.files.FileGenerated
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileEntryCheck

/** One file of a job on this machine: its name and where it lies. */
data class JobFile(val fileName: String, val localFilePath: String)

/**
 * The files a job's menu lists: its work order document and the deviation files generated for the
 * roles this machine has in the job.
 */
open class JobFileSource(val files: List<JobFile>) {

    companion object {
        /**
         * The job's files from its file checks: the work order when one is on file, then the
         * harvester's and the forwarder's generated deviation file, each only when the job's role
         * (or no role yet) lets this machine report for that side.
         */
        fun create(deviation: DeviationFilesStatus, workOrder: FileCheck, job: JobDb): JobFileSource {
            val role = HarvestRoleResolver.resolveHarvestRole(job)
            val files = buildList {
                if (workOrder is FileEntryCheck) add(JobFile(workOrder.fileName, workOrder.filePath))
                val harvester = deviation.harvesterStatus
                if (harvester is FileGenerated && role != HarvestRole.Forwarder) {
                    add(JobFile(harvester.fileName, harvester.localFilePath))
                }
                val forwarder = deviation.forwarderStatus
                if (forwarder is FileGenerated && role != HarvestRole.Harvester) {
                    add(JobFile(forwarder.fileName, forwarder.localFilePath))
                }
            }
            return JobFileSource(files)
        }
    }
}

/** The file source of a job whose files are not shown: it lists none. */
object EmptyFileSource : JobFileSource(emptyList())

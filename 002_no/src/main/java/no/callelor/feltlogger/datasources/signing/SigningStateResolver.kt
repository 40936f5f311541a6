/*
 * Turns a job's generated-file status, optional order status and job flags into one SigningState.
 * Unfinished production or forwarding blocks first; then status.d() and status.e() pick a signed
 * state, also requiring matching generated files when FormEngine2.c is true for the org, and
 * unmatched cases go to resolveWaitingState.
 */
package no.callelor.feltlogger.datasources.signing

import no.callelor.common.OrderStatusResponse
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.datasources.skogdata.files.DeviationFilesStatus
import no.callelor.feltlogger.datasources.skogdata.files.FileGenerated

class SigningStateResolver(
    private val util: FormEngine2
) {
    fun resolveSigningState(
        files: DeviationFilesStatus,
        orderStatus: OrderStatusResponse?,
        job: JobDb
    ): SigningState {
        // True only for ProducedAndForwarded jobs where FormEngine2.d is false for the org; it
        // then forces both completion checks below whatever the resolved harvest role.
        val disregardActualFilesDuringSigning = !FormEngine2.d(job.orgNum) && job.serviceType == DeviationStatus.ProducedAndForwarded
        val harvesterRequired =
            job.serviceType == DeviationStatus.Produced
                    || job.serviceType == DeviationStatus.ProducedAndForwarded
        // Done unless harvesting is required and the role is Harvester or the flag above holds;
        // e.g. a Produced job resolved as Forwarder never checks allProduced.
        val harvesterAllDone =
            if (!harvesterRequired || (HarvestRoleResolver.resolveHarvestRole(job) != HarvestRole.Harvester && !disregardActualFilesDuringSigning)) true
            else job.allProduced
        val forwarderRequired =
            job.serviceType == DeviationStatus.Forwarded
        || job.serviceType == DeviationStatus.ProducedAndForwarded
        val forwarderAllDone =
            if (!forwarderRequired || (HarvestRoleResolver.resolveHarvestRole(job) != HarvestRole.Forwarder && !disregardActualFilesDuringSigning)) true
            else job.allForwarded
        val pdfRequired = FormEngine2.c(job.orgNum)

        // Production is checked first, so a job missing both reports AllProducedNotSet.
        if (!harvesterAllDone)
            return AllProducedNotSet
        if (!forwarderAllDone)
            return AllForwardedNotSet

        if(!pdfRequired) {
            // Null order status yields Signed; with d() and e() both false, resolveWaitingState
            // finds no matching branch without pdfRequired and returns EmptyFeatureSource.
            if (orderStatus != null)
            {
                if (orderStatus.e() && orderStatus.d())
                    return SignedHarvesterForwarder
                else if (orderStatus.d())
                    return SignedHarvester
                else if (orderStatus.e())
                    return SignedForwarder
                return resolveWaitingState(job, orderStatus, pdfRequired)
            }
            return Signed
        }
        // With a PDF required, a signature only counts once the matching file is generated.
        else if (files.harvesterStatus is FileGenerated || files.forwarderStatus is FileGenerated)
        {
            if (orderStatus != null)
            {
                // A true status without its file falls through; e.g. a Produced job with d() true
                // and only a forwarder file reaches resolveWaitingState and gets WaitingForPDF.
                if (orderStatus.e() && orderStatus.d() && (files.harvesterStatus is FileGenerated) && (files.forwarderStatus is FileGenerated))
                    return SignedHarvesterForwarder
                else if (orderStatus.d() && (files.harvesterStatus is FileGenerated))
                    return SignedHarvester
                else if (orderStatus.e() && (files.forwarderStatus is FileGenerated))
                    return SignedForwarder
                return resolveWaitingState(job, orderStatus, pdfRequired)
            }
            return Signed
        }
        else {
            // No file yet: a present order status still goes to resolveWaitingState, a missing one
            // gives EmptyFeatureSource.
            if(orderStatus != null)
                return resolveWaitingState(job, orderStatus, pdfRequired)
            else
                return EmptyFeatureSource
        }
    }

    /**
     * Branches run top to bottom, so PDF waiting outranks the one-sided ProducedAndForwarded
     * states, which match even without pdfRequired.
     */
    private fun resolveWaitingState(
        job: JobDb,
        status: OrderStatusResponse,
        pdfRequired: Boolean
    ): SigningState {
        val serviceType = job.serviceType
        if (pdfRequired && serviceType == DeviationStatus.Produced && status.d())
            return WaitingForPDF
        if (pdfRequired && serviceType == DeviationStatus.Forwarded && status.e())
            return WaitingForPDF
        if (pdfRequired && serviceType == DeviationStatus.ProducedAndForwarded && status.d() && status.e())
            return WaitingForPDF
        if (serviceType == DeviationStatus.ProducedAndForwarded && status.d() && !status.e())
            return WaitingForForwarderSign
        if (serviceType == DeviationStatus.ProducedAndForwarded && !status.d() && status.e())
            return WaitingForHarvesterSign
        return EmptyFeatureSource
    }
}

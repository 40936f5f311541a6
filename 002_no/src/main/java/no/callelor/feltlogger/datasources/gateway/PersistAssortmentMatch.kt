package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.AssortmentMatch
import no.callelor.common.BoolMessage

/**
 * Sends an [AssortmentMatch] with the PersistAndReportPBAssortmentMatch call and returns its result.
 */
class PersistAssortmentMatch(private val reporter: AssortmentReporter, private val assortment: AssortmentMatch) : suspend () -> BoolMessage {
    /**
     * Invoked as a suspending function.
     */
    override suspend operator fun invoke(): BoolMessage {
        // The request goes out as AssortmentMatch and the reply is read as BoolMessage, so both
        // serializers must match what the remote side expects.
        return reporter.client.storage.callRemote("PersistAndReportPBAssortmentMatch", assortment, AssortmentMatch.serializer, BoolMessage.serializer)
    }
}

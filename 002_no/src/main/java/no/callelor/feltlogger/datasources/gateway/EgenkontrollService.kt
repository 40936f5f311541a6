/*
 * Runs the self-check (Egenkontroll) lookups on the native side and sets the naming rules for
 * their PDF reports. Both lookups pass an order and an organisation through RemoteCallHelper,
 * using a call object that holds this service, then cast and log the result. buildReportKey lays
 * out kind, order and description. The dated PDF name and the attachment prefix are both cut from
 * that key, so they must keep the same layout.
 */
package no.callelor.feltlogger.datasources.gateway

import java.util.Date
import no.callelor.common.EgenkontrollCollectionResult
import no.callelor.common.Logger
import no.callelor.common.ServiceResult
import no.callelor.feature.formengine.data.attachments.FormAttachmentClient
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.service.RemoteCallHelper

class EgenkontrollService(
    internal val service: GoInitializer,
    private val dateFormatter: DateFormatter,
) : FormAttachmentClient {

    /**
     * Used only as the tag of the debug logs.
     */
    private val tag = "FeltLoggGoDeviationForm"

    suspend fun resolveCollection(
        requestedCollection: String?,
        dpgsWdpaid: String?,
        useBearbeidaHogst: Boolean,
    ) : EgenkontrollCollectionResult {
        // A null organisation or order is sent as an empty string. A result of another type makes
        // the cast throw, and the exception is not caught here.
        val res = RemoteCallHelper.call(
            "ResolveEgenkontrollCollection",
            ResolveEgenkontrollCollectionCall(
                egenService = this,
                orgNum = requestedCollection.orEmpty(),
                contractorOrderId = dpgsWdpaid.orEmpty(),
                isHarvester = useBearbeidaHogst,
            ),
        ) as EgenkontrollCollectionResult

        Logger.debug(
            tag,
            "Resolved Egenkontroll: collection=${res.collection}, globalId=${res.globalId}",
        )

        return res
    }

    /**
     * Takes the same inputs and null-to-empty handling as resolveCollection, but runs
     * GetOrCreateEgenkontrollFeature and returns its ServiceResult.
     */
    suspend fun getOrCreateFeature(
        requestedCollection: String?,
        dpgsWdpaid: String?,
        useBearbeidaHogst: Boolean,
    ) : ServiceResult {
        val res = RemoteCallHelper.call(
            "GetOrCreateEgenkontrollFeature",
            GetOrCreateEgenkontrollFeatureCall(
                egenService = this,
                orgNum = requestedCollection.orEmpty(),
                contractorOrderId = dpgsWdpaid.orEmpty(),
                isHarvester = useBearbeidaHogst,
            ),
        ) as ServiceResult

        Logger.debug(
            tag,
            "Loaded Egenkontroll feature in collection=${res.collection}",
        )

        return res
    }

    /** The name of the self-check collection of order [dpgsWdpaid]; only the collection name of the result is read. */
    suspend fun resolveCollectionName(
        requestedCollection: String?,
        dpgsWdpaid: String,
        useBearbeidaHogst: Boolean,
    ) : String {
        return resolveCollection(
            requestedCollection = requestedCollection,
            dpgsWdpaid = dpgsWdpaid,
            useBearbeidaHogst = useBearbeidaHogst,
        ).collection
    }

    /**
     * Example: a collection ending in egenkontrollhogst, harvester true, order 123 and description
     * Avvik give EGENKONTROLL_HOGST__123__Avvik__ followed by the formatted current date and .pdf.
     */
    fun buildPdfFileName(
        serviceCollection: String,
        dpgsWdpaid: String,
        beskrivelse: String,
        useBearbeidaHogst: Boolean,
    ): String {
        val reportKey = EgenkontrollService.buildReportKey(
            serviceCollection = serviceCollection,
            useBearbeidaHogst = useBearbeidaHogst,
            dpgsWdpaid = dpgsWdpaid,
            beskrivelse = beskrivelse,
        )
        // The date is read when the name is built, so the same report named on two days gets two
        // different names.
        val date = dateFormatter.formatDate(Date())
        return "${reportKey}__${date}.pdf"
    }

    // Two fixed organisation numbers use the work report file name.
    fun reportFileName(serviceEid: String): String {
        // Only an exact match counts; any other value gets entrep_egenkontroll.pdf.
        val hasFiskeplicht = serviceEid == "988983659" || serviceEid == "941306594"
        return if (hasFiskeplicht) "arbeidsrapport.pdf" else "entrep_egenkontroll.pdf"
    }

    /**
     * A generated deviation report is named from its report key (kind, the order's trade order number,
     * description) and a date; the attachments looked in are the order's own, so the kind and its
     * separator are the start every such file name of this kind shares.
     */
    override fun buildFilePrefix(
        orderId: String,
        orgNum: String,
        collectionName: String,
        isHarvester: Boolean,
    ): String = buildReportKey(
        serviceCollection = collectionName,
        useBearbeidaHogst = isHarvester,
        dpgsWdpaid = "",
        beskrivelse = "",
    ).substringBefore("__") + "__"

    override fun buildReportFileName(orgNum: String): String = reportFileName(orgNum)

    companion object {
        // Joins the parts with double underscores. buildFilePrefix cuts at the first double
        // underscore, so a kind must never contain one.
        fun buildReportKey(
            serviceCollection: String,
            useBearbeidaHogst: Boolean,
            dpgsWdpaid: String,
            beskrivelse: String,
        ): String {
            // The suffix test ignores case. For either self-check suffix, only useBearbeidaHogst
            // picks the kind. For example, "Org_EgenkontrollLass" with the flag true gives
            // EGENKONTROLL_HOGST. Any other collection gives plain EGENKONTROLL whatever the flag.
            val kind = when {
                serviceCollection.lowercase().endsWith("egenkontrollhogst") -> {
                    if (useBearbeidaHogst) "EGENKONTROLL_HOGST" else "EGENKONTROLL_LASS"
                }
                serviceCollection.lowercase().endsWith("egenkontrolllass") -> {
                    if (useBearbeidaHogst) "EGENKONTROLL_HOGST" else "EGENKONTROLL_LASS"
                }
                else -> "EGENKONTROLL"
            }
            // Empty parts keep their separators: an empty order and description give
            // EGENKONTROLL____.
            return "${kind}__${dpgsWdpaid}__${beskrivelse}"
        }
    }

}

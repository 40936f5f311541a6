package no.callelor.feature.formengine.data.attachments

/**
 * How the files a form generates for an order are named, so that they can be found again among
 * the order's attachments.
 */
interface FormAttachmentClient {
    /** The start that every generated form file for this order and form kind shares. */
    fun buildFilePrefix(orderId: String, orgNum: String, collectionName: String, isHarvester: Boolean): String

    /** The fixed name the organisation gives its report file. */
    fun buildReportFileName(orgNum: String): String
}

/*
 * Asks the remote SkogbrannCreateAndUploadPdf call to build and upload a PDF for an order's
 * feature and decodes the reply as a PdfResult; nothing here catches errors.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CreateAndUploadPdfRequest
import no.callelor.common.PbFeature
import no.callelor.common.PdfResult

suspend fun CreateAndUploadPdfLambda(
    dataSource: SkogbrannDataSource,
    orgNum: String,
    orderId: String,
    pbFeature: PbFeature,
): PdfResult =
    SkogbrannDataSource.getClient(dataSource).storage.callRemote(
        "SkogbrannCreateAndUploadPdf",
        CreateAndUploadPdfRequest(orgNum, orderId, pbFeature),
        CreateAndUploadPdfRequest.codec,
        PdfResult.codec
    )

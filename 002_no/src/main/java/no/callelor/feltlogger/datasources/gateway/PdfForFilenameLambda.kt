/*
 * Retrieves the PDF stored under a given file name for an order through the remote
 * SkogbrannPdfForFilename call and decodes the reply as a PdfResult.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.PdfForFilenameRequest
import no.callelor.common.PdfResult

suspend fun PdfForFilenameLambda(
    dataSource: SkogbrannDataSource,
    orgNum: String,
    orderId: String,
    fileName: String
): PdfResult =
    SkogbrannDataSource.getClient(dataSource).storage.callRemote(
        "SkogbrannPdfForFilename",
        PdfForFilenameRequest(orgNum, orderId, fileName),
        PdfForFilenameRequest.codec,
        PdfResult.codec
    )

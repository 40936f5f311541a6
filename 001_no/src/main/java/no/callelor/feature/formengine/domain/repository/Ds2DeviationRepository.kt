package no.callelor.feature.formengine.domain.repository

import kotlinx.coroutines.flow.Flow
import no.callelor.common.SlimFeature
import no.callelor.common.model.navigation.Event

/**
 * The deviation (self-check) form of an order: its report's PDF and file names, whether the order's
 * deviation state lets it be signed, and saving the signed form, making its PDF and uploading it.
 */
interface Ds2DeviationRepository {
    suspend fun generatePdf(orgNumber: String, jobId: String, signatureAsBase64Png: String)

    /** The name of the PDF file the signed form is uploaded as. */
    suspend fun uploadDeviation(orgNumber: String, jobId: String, signatureAsBase64Png: String, isNetworkAvailable: Boolean): String

    /** The report key the signed form is filed under. */
    suspend fun submitDeviation(orgNumber: String, jobId: String, signatureAsBase64Png: String, isNetworkAvailable: Boolean): String

    fun reportFileName(deviationFileName: String): Any

    /** True while the order's job is in a state that lets its deviation form be signed. */
    fun watchIsDeviationPresent(orgNumber: String, officialJobId: String): Flow<Boolean>

    /** Saves the form, makes and uploads its PDF, and says where the screen goes next. */
    suspend fun processAndUpload(
        orgNumber: String,
        folderName: String,
        orderId: String,
        targetFile: SlimFeature,
        fileName: String,
        networkAvailable: Boolean,
        pdfTempDir: String?,
    ): Event
}

/** The saved form's PDF could not be made (its feature could not be read back, or the report failed). */
class NotSetState : Exception("The deviation report could not be made")

/** The form's PDF could not be uploaded to the order. */
class NotSupportedState : Exception("The deviation report could not be uploaded")

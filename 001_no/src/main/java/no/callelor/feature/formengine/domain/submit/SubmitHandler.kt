package no.callelor.feature.formengine.domain.submit

/**
 * What a filled-in form is handed to when it is submitted for an order: the order's organisation
 * ([order]), the work order, the driver's role and the form's content. True when the submission
 * was accepted.
 */
interface SubmitHandler {
    suspend fun submit(order: String?, workOrderId: String?, driverId: String?, formContent: String?): Boolean
}

/*
 * Wraps a status lookup for an order's files in a cold flow that emits exactly one value.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun fetchOrderResultFlow(
        signer: WorkOrderSigner,
        orgNum: String,
        orderId: String,
        fileList: List<String>
): Flow<String> =flow {
    // The lookup reruns on each collection, and a failed result still emits an empty string.
    emit(signer.dataSource.resolveStatus(orgNum, orderId, fileList)
            .let{if (it.isSuccess()) it.value() else ""})
}

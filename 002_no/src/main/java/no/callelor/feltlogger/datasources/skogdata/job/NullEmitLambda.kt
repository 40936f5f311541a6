/*
 * A flow-builder block that emits a single null order status and then completes.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.OrderStatusResponse

internal val nullEmitLambda: suspend FlowCollector<OrderStatusResponse?>.() -> Unit = {
        emit(null)
    }

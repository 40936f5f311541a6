package no.callelor.feltlogger.datasources.signing

import no.callelor.common.OrderStatusResponse

/** True when the harvester side (production) of the order is signed. */
internal fun OrderStatusResponse.d(): Boolean = productionSigned

/** True when the forwarder side of the order is signed. */
internal fun OrderStatusResponse.e(): Boolean = forwardSigned

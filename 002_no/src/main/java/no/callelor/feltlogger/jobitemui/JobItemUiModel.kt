/*
 * Holds the values JobItemCard displays; null optional fields leave their part out of the card.
 */
package no.callelor.feltlogger.jobitemui

import no.callelor.status.message.StatusMessageUiModel as IconSpec

data class JobItemUiModel(
    val orderId: String,
    val originalSupplierName: String,
    val connectedTradeOrderNum: NameAndValue,
    val ownerShipMark: NameAndValue?,
    val description: String? = null,
    val serviceType: NameAndValue? = null,
    val isAdded: Boolean = false,
    val status: IconSpec?,
)

/*
 * Fetches wreck-and-downgrade data for an order and organisation through the owner's
 * skogDataHandler, always passing true as the last argument.
 */
package no.callelor.feltlogger.features.job.submit

import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto

internal suspend fun fetchWreckAndDowngradeWithFlag(
    owner: WreckAndDowngradeRepository,
    perAssortment: Boolean,
    orgNum: String,
    orderNumber: String
): WreckAndDowngradeDto? =
    owner.skogDataHandler.fetchWreckOrDowngrade(perAssortment, orgNum, orderNumber, true)

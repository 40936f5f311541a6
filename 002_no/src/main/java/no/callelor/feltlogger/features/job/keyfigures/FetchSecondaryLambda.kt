/*
 * Loads an order's key figures from the skog data source with the last flag set to false, and
 * throws NoSuchElementException when it returns null.
 */
package no.callelor.feltlogger.features.job.keyfigures

import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel

internal suspend inline fun fetchSecondaryLambda(repository: KeyFiguresRepository, orgNum: String, orderId: String, orderNum: String): KeyFiguresViewModel = repository.skogDataSource.loadOrder(orgNum, orderId, orderNum, false)
	?: throw NoSuchElementException("No key figures for order $orgNum $orderId")

/*
 * Offers three suspend lookups, for key figures, key-figure details and products. Each builds a
 * new loader and runs it inside RemoteCallHelper.call under its own label. The loaders reach back
 * into this instance for client and, for products, for json.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel
import no.callelor.service.RemoteCallHelper

class GoRepository(
    internal val client: GoInitializer,
    internal val json: JsonHolder
) {

    suspend fun getKeyFigures(orgNum: String, orderId: String, orderNum: String, cached: Boolean): KeyFiguresViewModel {
        return RemoteCallHelper.call("keyFiguresVM") {
            // orderNum goes last, after cached, to match the loader's constructor rather than this
            // method's parameter order.
            KeyFiguresLoader(this@GoRepository, orgNum, orderId, cached, orderNum)()
        }
    }

    suspend fun getKeyFiguresDetail(orgNum: String, orderId: String, orderNum: String, assortmentNum: String?, cached: Boolean): KeyFiguresDetailViewModel {
        return RemoteCallHelper.call("keyFiguresDetailVM") {
            KeyFiguresDetailLoader(this@GoRepository, orgNum, orderId, cached, orderNum, assortmentNum)()
        }
    }

    suspend fun getProducts(orgNum: String, orderId: String, cached: Boolean): TableDataDto {
        return RemoteCallHelper.call("productsVM_JSON") {
            ProductsLoader(this@GoRepository, orgNum, orderId, cached)()
        }
    }
}

/*
 * Reads the full JobDb row that matches one orgNum and orderId pair, and passes the driver's
 * cursor to the caller's mapper. Listeners are registered and removed under the "JobDb" table key,
 * so subscribers are told when the driver reports a change to that table.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetJobQuery<out T : Any>(
  private val queries: JobQueries,
  private val orgNum: String,
  private val orderId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("JobDb", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("JobDb", listener = listener)
  }

  /**
   * The placeholders are bound by position, orgNum at 0 and orderId at 1, in the same order as the
   * WHERE clause. A mapper reading the cursor by index depends on the order of the fifteen
   * selected columns.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
    queries.driver.executeQuery(
      identifier = 119548025,
      sql = """SELECT JobDb.orderId, JobDb.orgNum, JobDb.clientName, JobDb.orderNum, JobDb.originalSupplierName, JobDb.connectedTradeOrderNum, JobDb.serviceOrderId, JobDb.ownerShipMark, JobDb.message, JobDb.addedSystemTime, JobDb.role, JobDb.serviceType, JobDb.allForwarded, JobDb.allProduced, JobDb.isCurrent FROM JobDb WHERE orgNum = ? AND orderId = ?""",
      mapper = mapper,
      parameters = 2,
      binders = {
        bindString(0, orgNum)
        bindString(1, orderId)
      }
    )

  override fun toString(): String = "job.sq:getJob"
}

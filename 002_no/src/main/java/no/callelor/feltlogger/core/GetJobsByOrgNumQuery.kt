/*
 * Lists every JobDb row for a single orgNum, binding that one string at position 0. Listener
 * registration on the "JobDb" key lets observers run the query again after the driver reports a
 * change to the table.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetJobsByOrgNumQuery<out T : Any>(
  private val queries: JobQueries,
  private val orgNum: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("JobDb", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("JobDb", listener = listener)
  }

  /**
   * Rows are sorted by addedSystemTime in descending order, so jobs added at 200 and then at 100
   * come back as 200 first, then 100. An orgNum with no jobs gives an empty result.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
    queries.driver.executeQuery(
      identifier = -567929229,
      sql = """SELECT JobDb.orderId, JobDb.orgNum, JobDb.clientName, JobDb.orderNum, JobDb.originalSupplierName, JobDb.connectedTradeOrderNum, JobDb.serviceOrderId, JobDb.ownerShipMark, JobDb.message, JobDb.addedSystemTime, JobDb.role, JobDb.serviceType, JobDb.allForwarded, JobDb.allProduced, JobDb.isCurrent FROM JobDb WHERE orgNum = ? ORDER BY addedSystemTime DESC""",
      mapper = mapper,
      parameters = 1,
      binders = {
        bindString(0, orgNum)
      }
    )

  override fun toString(): String = "job.sq:getJobsByOrgNum"
}

/*
 * Fetches only the originalSupplierName column of the JobDb row keyed by orgNum and orderId,
 * binding both keys as strings in placeholder order. Like the other JobDb queries, it hooks
 * listeners to the "JobDb" key, so observers hear of table changes and can run it again.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetJobTitleQuery<out T : Any>(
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

  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
    queries.driver.executeQuery(
      identifier = -2113639073,
      sql = """SELECT originalSupplierName FROM JobDb WHERE orgNum = ? AND orderId = ?""",
      mapper = mapper,
      parameters = 2,
      binders = {
        bindString(0, orgNum)
        bindString(1, orderId)
      }
    )

  override fun toString(): String = "job.sq:getJobTitle"
}

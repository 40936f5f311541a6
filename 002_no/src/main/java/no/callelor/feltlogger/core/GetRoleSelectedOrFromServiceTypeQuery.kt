/*
 * Reads just the role and serviceType columns of the JobDb row keyed by orgNum and orderId, so
 * callers that need only those two values skip the full row. Both keys are bound by position, and
 * listeners on the "JobDb" key keep observers told of changes to the table.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetRoleSelectedOrFromServiceTypeQuery<out T : Any>(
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
      identifier = -315838035,
      sql = """SELECT role, serviceType FROM JobDb WHERE orgNum = ? AND orderId = ?""",
      mapper = mapper,
      parameters = 2,
      binders = {
        bindString(0, orgNum)
        bindString(1, orderId)
      }
    )

  override fun toString(): String = "job.sq:getRoleSelectedOrFromServiceType"
}

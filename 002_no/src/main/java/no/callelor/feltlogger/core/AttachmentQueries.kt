/*
 * Runs SQL against the AttachmentLocalDb table through a SqlDriver: selecting rows into
 * AttachmentLocalDb or any type a mapper builds, and inserting, updating or deleting them. Each
 * select returns a Query whose cursor lambda reads ten columns by position and turns column 7 back
 * into an AttachmentLocation through adapters.adapter, the same adapter that encodes it on writes.
 * Each write runs driver.execute and then notifyQueries with the table name, so listeners
 * registered on AttachmentLocalDb learn that results may have changed.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

/**
 * TransacterImpl supplies notifyQueries and transactions; every query here shares this driver and
 * the adapters passed in.
 */
public class AttachmentQueries(
  driver: SqlDriver,
  private val adapters: SyncStatusAdapters
) : TransacterImpl(driver) {
  public fun selectAllAttachments(): Query<AttachmentLocalDb> = selectAllAttachments(::AttachmentLocalDb)

  /**
   * Reads every row with no filter. The mapper receives columns in SELECT order, and a NULL in any
   * column but rpiDate makes its !! throw NullPointerException during mapping.
   */
  public fun <T : Any> selectAllAttachments(mapper: (
    orgNum: String,
    orderId: String,
    fileName: String,
    fileId: String,
    path: String,
    localPath: String,
    ssid: String,
    syncStatus: AttachmentLocation,
    rpiDate: Long?,
    lastChanged: Long
  ) -> T): Query<T> = Query(1024_685_723, arrayOf("AttachmentLocalDb"), driver, "attachment.sq", "getAllAttachments", "SELECT AttachmentLocalDb.orgNum, AttachmentLocalDb.orderId, AttachmentLocalDb.fileName, AttachmentLocalDb.fileId, AttachmentLocalDb.path, AttachmentLocalDb.localPath, AttachmentLocalDb.ssid, AttachmentLocalDb.syncStatus, AttachmentLocalDb.rpiDate, AttachmentLocalDb.lastChanged FROM AttachmentLocalDb") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      adapters.adapter.decode(cursor.getString(7)!!),
      cursor.getLong(8),
      cursor.getLong(9)!!
    )
  }

  public fun selectAttachments(orgNum: String, orderId: String): Query<AttachmentLocalDb> =
      selectAttachments(orgNum, orderId, ::AttachmentLocalDb)

  /**
   * Keeps orgNum and orderId in the GetAttachmentsQuery and binds them on each execution, so the
   * same Query object can run again after a write. No match gives an empty result.
   */
  public fun <T : Any> selectAttachments(
    orgNum: String,
    orderId: String,
    mapper: (
      orgNum: String,
      orderId: String,
      fileName: String,
      fileId: String,
      path: String,
      localPath: String,
      ssid: String,
      syncStatus: AttachmentLocation,
      rpiDate: Long?,
      lastChanged: Long
    ) -> T
  ): Query<T> = GetAttachmentsQuery(orgNum, orderId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      adapters.adapter.decode(cursor.getString(7)!!),
      cursor.getLong(8),
      cursor.getLong(9)!!
    )
  }

  public fun selectAttachment(
    orgNum: String,
    orderId: String,
    fileId: String
  ): Query<AttachmentLocalDb> = selectAttachment(orgNum, orderId, fileId, ::AttachmentLocalDb)

  /**
   * Finds the row by fileId, while deleteAttachment and updateLocation find rows by fileName, so
   * callers changing a row found here must pass its fileName.
   */
  public fun <T : Any> selectAttachment(
    orgNum: String,
    orderId: String,
    fileId: String,
    mapper: (
      orgNum: String,
      orderId: String,
      fileName: String,
      fileId: String,
      path: String,
      localPath: String,
      ssid: String,
      syncStatus: AttachmentLocation,
      rpiDate: Long?,
      lastChanged: Long
    ) -> T
  ): Query<T> = GetAttachmentQuery(orgNum, orderId, fileId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      adapters.adapter.decode(cursor.getString(7)!!),
      cursor.getLong(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * INSERT OR REPLACE makes this an upsert: if the new row conflicts with an existing one on a
   * unique or primary key, the old row is replaced whole, so every column, lastChanged included,
   * takes the new value.
   */
  public fun insertAttachment(attachment: AttachmentLocalDb): QueryResult<Long> =
      driver.execute(1343045610, """
  |INSERT OR REPLACE INTO AttachmentLocalDb (orgNum, orderId, fileName, fileId, path, localPath, ssid, syncStatus, rpiDate, lastChanged)
  |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
  """.trimMargin(), 10) {
        bindString(0, attachment.orgNum)
        bindString(1, attachment.orderId)
        bindString(2, attachment.fileName)
        bindString(3, attachment.fileId)
        bindString(4, attachment.path)
        bindString(5, attachment.localPath)
        bindString(6, attachment.ssid)
        // Stores the location in the adapter's encoded form; selects decode column 7 with the same
        // adapter, so both directions must stay in step.
        bindString(7, adapters.adapter.encode(attachment.syncStatus))
        // rpiDate may be null and then binds SQL NULL; lastChanged is never null.
        bindLong(8, attachment.rpiDate)
        bindLong(9, attachment.lastChanged)
      }.also {
        // Runs only after the statement has executed; without it, live queries on
        // AttachmentLocalDb would keep showing stale rows.
        notifyQueries(1343045610) { emit ->
          emit("AttachmentLocalDb")
        }
      }

  /**
   * Matches on fileName, so if several rows in one order share a file name, all of them are
   * removed.
   */
  public fun deleteAttachment(
    orgNum: String,
    orderId: String,
    fileName: String
  ): QueryResult<Long> = driver.execute(-433771885,
      "DELETE FROM AttachmentLocalDb WHERE orgNum = ? AND orderId = ? AND fileName = ?", 3) {
        bindString(0, orgNum)
        bindString(1, orderId)
        bindString(2, fileName)
      }.also {
        notifyQueries(-433771885) { emit ->
          emit("AttachmentLocalDb")
        }
      }

  /**
   * Removes an organisation's rows across all its orders; only database rows change, not files on
   * disk.
   */
  public fun deleteByOrgNum(orgNum: String): QueryResult<Long> = driver.execute(-1530146580,
      "DELETE FROM AttachmentLocalDb WHERE orgNum = ?", 1) {
        bindString(0, orgNum)
      }.also {
        notifyQueries(-1530146580) { emit ->
          emit("AttachmentLocalDb")
        }
      }

  /**
   * Narrower than deleteByOrgNum: only rows of one order within the organisation are removed.
   */
  public fun deleteByOrder(orgNum: String, orderId: String): QueryResult<Long> = driver.execute(-465003740,
      "DELETE FROM AttachmentLocalDb WHERE orgNum = ? AND orderId = ?", 2) {
        bindString(0, orgNum)
        bindString(1, orderId)
      }.also {
        notifyQueries(-465003740) { emit ->
          emit("AttachmentLocalDb")
        }
      }

  /**
   * Sets where one attachment is kept, found by org, order and file name like deleteAttachment;
   * the location is stored through the same adapter as syncStatus in insertAttachment.
   */
  public fun updateLocation(
    syncStatus: AttachmentLocation,
    orgNum: String,
    orderId: String,
    fileName: String
  ): QueryResult<Long> = driver.execute(1873624306, """
  |UPDATE AttachmentLocalDb
  |SET syncStatus = ?
  |WHERE orgNum = ? AND orderId = ? AND fileName = ?
  """.trimMargin(), 4) {
        bindString(0, adapters.adapter.encode(syncStatus))
        bindString(1, orgNum)
        bindString(2, orderId)
        bindString(3, fileName)
      }.also {
        notifyQueries(1873624306) { emit ->
          emit("AttachmentLocalDb")
        }
      }

  // Query bound to its arguments; listeners are registered on the AttachmentLocalDb table.
  private inner class GetAttachmentsQuery<out T : Any>(
    public val orgNum: String,
    public val orderId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listens on the whole table, so a write to any row, even in another order, notifies this
     * query.
     */
    public override fun addListener(listener: Query.Listener): Unit {
    driver.addListener("AttachmentLocalDb", listener = listener)
  }

  public override fun removeListener(listener: Query.Listener): Unit {
    driver.removeListener("AttachmentLocalDb", listener = listener)
  }

  /**
   * Binds the held arguments on each run; the mapper given here walks the cursor, and each row
   * goes through the mapper passed to the constructor. Example: orgNum "42", orderId "A1" bind to
   * indices 0 and 1.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-609594396, "SELECT AttachmentLocalDb.orgNum, AttachmentLocalDb.orderId, AttachmentLocalDb.fileName, AttachmentLocalDb.fileId, AttachmentLocalDb.path, AttachmentLocalDb.localPath, AttachmentLocalDb.ssid, AttachmentLocalDb.syncStatus, AttachmentLocalDb.rpiDate, AttachmentLocalDb.lastChanged FROM AttachmentLocalDb WHERE orgNum = ? AND orderId = ?", mapper, 2) {
          bindString(0, orgNum)
          bindString(1, orderId)
        }

    /**
     * Names the source file and query label, which is what shows up when the query is logged.
     */
    public override fun toString(): String = "attachment.sq:getAttachments"
  }

  // Query bound to its arguments; listeners are registered on the AttachmentLocalDb table.
  private inner class GetAttachmentQuery<out T : Any>(
    public val orgNum: String,
    public val orderId: String,
    public val fileId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * As in GetAttachmentsQuery, any write to the table notifies listeners, not just writes to
     * this fileId.
     */
    public override fun addListener(listener: Query.Listener): Unit {
    driver.addListener("AttachmentLocalDb", listener = listener)
  }

  public override fun removeListener(listener: Query.Listener): Unit {
    driver.removeListener("AttachmentLocalDb", listener = listener)
  }

  /**
   * Example: selectAttachment("42", "A1", "f9") binds "42", "A1" and "f9" to indices 0, 1 and 2,
   * matching the three placeholders in order.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2097874321, "SELECT AttachmentLocalDb.orgNum, AttachmentLocalDb.orderId, AttachmentLocalDb.fileName, AttachmentLocalDb.fileId, AttachmentLocalDb.path, AttachmentLocalDb.localPath, AttachmentLocalDb.ssid, AttachmentLocalDb.syncStatus, AttachmentLocalDb.rpiDate, AttachmentLocalDb.lastChanged FROM AttachmentLocalDb WHERE orgNum = ? AND orderId = ? AND fileId = ?", mapper, 3) {
          bindString(0, orgNum)
          bindString(1, orderId)
          bindString(2, fileId)
        }

    public override fun toString(): String = "attachment.sq:getAttachment"
  }
}

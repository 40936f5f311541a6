/*
 * Reads and writes rows of the ControlFileDb table through a SqlDriver. Each read comes in two
 * forms: one that builds ControlFileDb values, and one that hands the five columns to a caller's
 * mapper, with the first simply delegating to the second. Both read queries are registered against
 * the table name ControlFileDb, so the notification sent after an insert tells their listeners to
 * run again.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class ControlFileQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun controlFiles(): Query<ControlFileDb> = controlFiles { ssid, machineId,
      lastConnectedSystemTime, fileName, fileBytes ->
    ControlFileDb(
      ssid,
      machineId,
      lastConnectedSystemTime,
      fileName,
      fileBytes
    )
  }

  /**
   * Columns are read by position 0 to 4 in SELECT order, and the non-null assertions throw if the
   * driver returns null for any column.
   */
  public fun <T : Any> controlFiles(mapper: (
    ssid: String,
    machineId: String,
    lastConnectedSystemTime: Long,
    fileName: String,
    fileBytes: ByteArray,
  ) -> T): Query<T> = Query(230442658, arrayOf("ControlFileDb"), driver, "controlFile.sq",
      "getControlFiles", """
  |SELECT ControlFileDb.ssid, ControlFileDb.machineId, ControlFileDb.lastConnectedSystemTime, ControlFileDb.fileName, ControlFileDb.fileBytes FROM ControlFileDb
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getBytes(4)!!
    )
  }

  public fun lastConnectedControlFile(): Query<ControlFileDb> = lastConnectedControlFile { ssid,
      machineId, lastConnectedSystemTime, fileName, fileBytes ->
    ControlFileDb(
      ssid,
      machineId,
      lastConnectedSystemTime,
      fileName,
      fileBytes
    )
  }

  /**
   * Sorting by lastConnectedSystemTime descending and keeping one row picks the newest: rows
   * stamped 100 and 250 give the 250 row, and an empty table gives no row.
   */
  public fun <T : Any> lastConnectedControlFile(mapper: (
    ssid: String,
    machineId: String,
    lastConnectedSystemTime: Long,
    fileName: String,
    fileBytes: ByteArray,
  ) -> T): Query<T> = Query(-1581571858, arrayOf("ControlFileDb"), driver, "controlFile.sq",
      "getLastConnectedControlFile", """
  |SELECT ControlFileDb.ssid, ControlFileDb.machineId, ControlFileDb.lastConnectedSystemTime, ControlFileDb.fileName, ControlFileDb.fileBytes FROM ControlFileDb
  |ORDER BY lastConnectedSystemTime DESC
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getBytes(4)!!
    )
  }

  public fun insertControlFile(controlFile: ControlFileDb): QueryResult<Long> {
    // INSERT OR REPLACE lets a row that clashes with an existing one on a uniqueness constraint
    // overwrite it instead of failing; the 5 is the placeholder count.
    val result = driver.execute(-131638322, """
        |INSERT OR REPLACE INTO ControlFileDb (ssid, machineId, lastConnectedSystemTime, fileName, fileBytes)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      // Bind indexes are zero-based and must follow the column order of the INSERT list.
      bindString(0, controlFile.ssid)
      bindString(1, controlFile.machineId)
      bindLong(2, controlFile.lastConnectedSystemTime)
      bindString(3, controlFile.fileName)
      bindBytes(4, controlFile.fileBytes)
    }
    // Let queries reading ControlFileDb know that the table changed
    notifyQueries(-131638322) { emit ->
      emit("ControlFileDb")
    }
    return result
  }
}

/*
 * Runs the LogLine table's three statements: insert adds a row, trim deletes all but the newest
 * rows by id, and latest reads the newest rows as a Query. Both writes notify listeners on LogLine
 * afterwards, so a latest query that has listeners runs again and sees the change.
 */
package no.callelor.library.logging.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * SQLDelight query holder for LogLine; every write notifies listeners on that table.
 */
public class LogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper gets the five columns in SELECT order; each !! holds because every column is NOT
   * NULL or the primary key.
   */
  public fun <T : Any> latest(`value`: Long, mapper: (
    id: Long,
    time: Long,
    level: Long,
    tag: String,
    message: String,
  ) -> T): Query<T> = LatestQuery(value) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  public fun latest(value_: Long): Query<LogLine> = latest(value_) { id, time, level, tag, message ->
    LogLine(
      id,
      time,
      level,
      tag,
      message
    )
  }

  public fun insert(
    time: Long,
    level: Long,
    tag: String,
    message: String,
  ) {
    driver.execute(-1_203_917_201, """
        |INSERT INTO LogLine(time, level, tag, message)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, time)
          bindLong(1, level)
          bindString(2, tag)
          bindString(3, message)
        }
    notifyQueries(-1_203_917_201) { emit ->
      emit("LogLine")
    }
  }

  /**
   * Keeps the value rows with the highest ids and deletes the rest, which with autoincrement ids
   * are the oldest. Example: 50,005 rows and value 50,000 deletes the 5 oldest. A value of 0
   * leaves the subquery empty, so every row is deleted; a negative value means no limit in SQLite,
   * so nothing is deleted.
   */
  public fun trim(`value`: Long) {
    driver.execute(1_718_330_542, """
        |DELETE FROM LogLine
        |WHERE id NOT IN (SELECT id FROM LogLine ORDER BY id DESC LIMIT ?)
        """.trimMargin(), 1) {
          bindLong(0, value)
        }
    notifyQueries(1_718_330_542) { emit ->
      emit("LogLine")
    }
  }

  private inner class LatestQuery<out T : Any>(
    public val `value`: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("LogLine", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("LogLine", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_564_113_027, """
        |SELECT LogLine.id, LogLine.time, LogLine.level, LogLine.tag, LogLine.message FROM LogLine
        |ORDER BY id DESC
        |LIMIT ?
        """.trimMargin(), mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "log.sq:latest"
  }
}

/*
 * Reads and writes LoggedInOrgUserDb rows through an SQLDelight driver. Each read returns a Query
 * whose mapper receives the five columns in table order. Each read also has a no-mapper overload
 * that builds LoggedInOrgUserDb directly. Both writes run their statement and then notify
 * listeners on the LoggedInOrgUserDb table, so live queries over that table re-run. The integer
 * passed to execute or Query identifies the statement to the driver and matches the one given to
 * notifyQueries.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class LoggedInOrgUserQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The SELECT column order fixes the cursor indexes 0 to 4. Each !! throws if the cursor yields
   * null for that column.
   */
  public fun <T : Any> getAllUsers(mapper: (
    orgNum: String,
    userName: String,
    password: String,
    fromFelLoggUser: Boolean,
    isSkogData: Boolean,
  ) -> T): Query<T> = Query(-2043275861, arrayOf("LoggedInOrgUserDb"), driver, "loggedInUserOrgUser.sq",
      "getAllUsers",
      """
      |SELECT LoggedInOrgUserDb.orgNum, LoggedInOrgUserDb.userName, LoggedInOrgUserDb.password, LoggedInOrgUserDb.fromFelLoggUser, LoggedInOrgUserDb.isSkogData FROM LoggedInOrgUserDb
      """
        .trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  /**
   * Maps each row straight into LoggedInOrgUserDb, keeping the column order of the generic
   * overload.
   */
  public fun getAllUsers(): Query<LoggedInOrgUserDb> = getAllUsers { orgNum, userName, password,
      fromFelLoggUser, isSkogData ->
    LoggedInOrgUserDb(
      orgNum,
      userName,
      password,
      fromFelLoggUser,
      isSkogData
    )
  }

  /**
   * Uses GetUserByOrgNumQuery instead of a plain Query because orgNum has to be bound every time
   * the query runs.
   */
  public fun <T : Any> getUserByOrgNum(orgNum: String, mapper: (
    orgNum: String,
    userName: String,
    password: String,
    fromFelLoggUser: Boolean,
    isSkogData: Boolean,
  ) -> T): Query<T> = GetUserByOrgNumQuery(orgNum) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  public fun getUserByOrgNum(orgNum: String): Query<LoggedInOrgUserDb> = getUserByOrgNum(orgNum) {
      orgNum, userName, password, fromFelLoggUser, isSkogData ->
    LoggedInOrgUserDb(
      orgNum,
      userName,
      password,
      fromFelLoggUser,
      isSkogData
    )
  }

  /**
   * Returns only rows where fromFelLoggUser is stored as 1 (true). The result is empty when no row
   * has it set.
   */
  public fun <T : Any> getUserFromFeltLoggUser(mapper: (
    orgNum: String,
    userName: String,
    password: String,
    fromFelLoggUser: Boolean,
    isSkogData: Boolean,
  ) -> T): Query<T> = Query(-1313409746, arrayOf("LoggedInOrgUserDb"), driver, "loggedInUserOrgUser.sq",
      "getUserFromFeltLoggUser",
      """
      |SELECT LoggedInOrgUserDb.orgNum, LoggedInOrgUserDb.userName, LoggedInOrgUserDb.password, LoggedInOrgUserDb.fromFelLoggUser, LoggedInOrgUserDb.isSkogData FROM LoggedInOrgUserDb WHERE fromFelLoggUser = 1
      """
        .trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  public fun getUserFromFeltLoggUser(): Query<LoggedInOrgUserDb> = getUserFromFeltLoggUser {
      orgNum, userName, password, fromFelLoggUser, isSkogData ->
    LoggedInOrgUserDb(
      orgNum,
      userName,
      password,
      fromFelLoggUser,
      isSkogData
    )
  }

  /**
   * INSERT OR REPLACE replaces an existing row when a key or unique constraint in the table schema
   * conflicts, and inserts otherwise. The bind indexes 0 to 4 follow the column list.
   */
  public fun insertOrReplace(loggedInUser: LoggedInOrgUserDb): QueryResult<Long> =
      driver.execute(-1187563942,
      """
      |INSERT OR REPLACE INTO LoggedInOrgUserDb (orgNum, userName, password, fromFelLoggUser, isSkogData)
      |VALUES (?, ?, ?, ?, ?)
      """.trimMargin(), 5) {
    bindString(0, loggedInUser.orgNum)
    bindString(1, loggedInUser.userName)
    bindString(2, loggedInUser.password)
    bindBoolean(3, loggedInUser.fromFelLoggUser)
    bindBoolean(4, loggedInUser.isSkogData)
  }.also {
    // Runs after the statement, so getAllUsers, getUserByOrgNum and getUserFromFeltLoggUser
    // observers re-query and see the new row.
    notifyQueries(-1187563942) { emit ->
      emit("LoggedInOrgUserDb")
    }
  }

  /**
   * Deletes every row with this orgNum. Matching zero rows is not an error, and the notification
   * below still fires.
   */
  public fun deleteByOrgNum(orgNum_param: String): QueryResult<Long> =
      driver.execute(-1961983903, """DELETE FROM LoggedInOrgUserDb WHERE orgNum = ?""", 1) {
    bindString(0, orgNum_param)
  }.also {
    notifyQueries(-1961983903) { emit ->
      emit("LoggedInOrgUserDb")
    }
  }

  /**
   * Keeps orgNum so each re-execution binds the same value. Listeners are keyed by table name, so
   * any write to LoggedInOrgUserDb re-triggers it, even for other orgNums.
   */
  private inner class GetUserByOrgNumQuery<out T : Any>(
    @JvmField
    public val orgNum: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("LoggedInOrgUserDb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("LoggedInOrgUserDb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2058939624,
        """SELECT LoggedInOrgUserDb.orgNum, LoggedInOrgUserDb.userName, LoggedInOrgUserDb.password, LoggedInOrgUserDb.fromFelLoggUser, LoggedInOrgUserDb.isSkogData FROM LoggedInOrgUserDb WHERE orgNum = ?""",
        mapper, 1) {
      bindString(0, orgNum)
    }

    /**
     * Labels the query by its source file and query name.
     */
    override fun toString(): String = "loggedInUserOrgUser.sq:getUserByOrgNum"
  }
}

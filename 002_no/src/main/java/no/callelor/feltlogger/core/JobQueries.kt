/*
 * Reads and writes the JobDb table through a SQLDelight driver. Read methods return Query objects
 * whose rows are mapped by a companion helper. Write methods run one statement, then notify
 * listeners on "JobDb" so live queries on that table re-run. Role and serviceType are stored as
 * Long columns: the roleAdapter and serviceTypeAdapter of the database object encode them on every
 * write and decode them on every read. The isCurrent column marks the active job, which
 * setActiveJob moves and deleteActiveJob clears.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

/**
 * The database argument is only read for its roleAdapter and serviceTypeAdapter, which convert
 * HarvestRole and DeviationStatus to and from the Long values bound to and read from the
 * statements.
 */
class JobQueries(
  driver: SqlDriver,
  internal val database: LastConnectedTimes,
) : TransacterImpl(driver) {
  /**
   * The number is this statement's identifier, which the driver uses to cache the prepared
   * statement, so each statement has its own. Listing "JobDb" means any write below makes this
   * query's listeners re-run it. A NULL orderId throws in readOrderId.
   */
  fun getAllOrderIds(): Query<String> = Query(-1409127929, arrayOf("JobDb"), driver, "job.sq",
      "getAllOrderIds", "SELECT orderId FROM JobDb") { cursor ->
    JobQueries.readOrderId(cursor)
  }

  /**
   * The SQL lives in GetJobsByOrgNumQuery; each row is turned into a JobDb by mapJobRow calling
   * JobRowFactory with the fifteen columns in table order.
   */
  fun getJobsByOrgNum(orgNum: String): Query<JobDb> = GetJobsByOrgNumQuery(this, orgNum) { cursor ->
    JobQueries.mapJobRow(JobRowFactory, this, cursor)
  }

  /**
   * Maps rows with mapJobRowList, which reads the same fifteen columns in the same order as
   * mapJobRow.
   */
  fun getJobByOrgNumAndOrderId(orgNum: String, orderId: String): Query<JobDb> = GetJobQuery(this,
      orgNum, orderId) { cursor ->
    JobQueries.mapJobRowList(JobRowFactory, this, cursor)
  }

  /**
   * Each row yields the string in its first column, read by readOrderIdRow, which throws on NULL.
   */
  fun getOrderIdsByOrgNumAndOrderId(orgNum: String, orderId: String): Query<String> =
      GetJobTitleQuery(this, orgNum, orderId) { cursor ->
    JobQueries.readOrderIdRow(cursor)
  }

  /**
   * Returns every row whose flag is 1, not just one: insertJob writes job.isCurrent as given, so
   * it can set the flag on a second row. The SELECT lists the columns in the index order that
   * mapCurrentJobRow reads, 0 for orderId through 14 for isCurrent.
   */
  fun getCurrentJob(): Query<JobDb> = Query(-2011156664, arrayOf("JobDb"), driver, "job.sq",
      "getCurrentJob",
      """
  |SELECT JobDb.orderId, JobDb.orgNum, JobDb.clientName, JobDb.orderNum, JobDb.originalSupplierName, JobDb.connectedTradeOrderNum, JobDb.serviceOrderId, JobDb.ownerShipMark, JobDb.message, JobDb.addedSystemTime, JobDb.role, JobDb.serviceType, JobDb.allForwarded, JobDb.allProduced, JobDb.isCurrent FROM JobDb WHERE isCurrent = 1
  """.trimMargin(), { cursor ->
    JobQueries.mapCurrentJobRow(JobRowFactory, this, cursor)
  })

  /**
   * Rows are mapped by mapRoleAndServiceRow, which expects role at index 0 and serviceType at
   * index 1, both decoded by the adapters before JobRoleInfoFactory builds the result.
   */
  fun getJobRole(orgNum: String, orderId: String): Query<GetRoleSelectedOrFromServiceType> =
      GetRoleSelectedOrFromServiceTypeQuery(this, orgNum, orderId) { cursor ->
    JobQueries.mapRoleAndServiceRow(JobRoleInfoFactory, this, cursor)
  }

  /**
   * Removes every job of one organisation and returns the driver's affected-row count, 0 when none
   * match.
   */
  fun deleteByOrgNum(orgNum: String): QueryResult<Long> {
    val driver = this.driver
    // The trailing 1 is the number of bound parameters; the binder fills index 0, as the statement
    // indexes are zero-based.
    val query = driver.execute(-1354068073, """DELETE FROM JobDb WHERE orgNum = ?""", 1) {
      JobQueries.bindOrgNum(orgNum, this)
    }
    // Notification comes after execute so that listeners re-running their queries already see the
    // deleted rows gone.
    notifyQueries(-1354068073) { listener ->
      JobQueries.notifyJobTableChangedA(listener)
    }
    return query
  }

  /**
   * Removes at most the rows matching both keys; the binder fills orgNum at 0 and orderId at 1,
   * matching the order of the placeholders.
   */
  fun deleteByOrgNumAndOrderId(orgNum: String, orderId: String): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-151603915,
        """DELETE FROM JobDb WHERE orgNum = ? AND orderId = ?""", 2) {
      JobQueries.bindOrgNumAndOrderId(orgNum, orderId, this)
    }
    notifyQueries(-151603915) { listener ->
      JobQueries.notifyJobTableChangedB(listener)
    }
    return query
  }

  /**
   * With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary key
   * makes SQLite delete the old row and insert this one instead of failing.
   */
  fun insertJob(job: JobDb): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(1359230798,
        """
    |INSERT OR REPLACE INTO JobDb (orderId, orgNum, clientName, orderNum, originalSupplierName, connectedTradeOrderNum, serviceOrderId, ownerShipMark, message, addedSystemTime, role, serviceType, allForwarded, allProduced, isCurrent)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 15) {
      // this@JobQueries gives bindJob the adapters, while the plain this is the prepared statement
      // the lambda runs on.
      JobQueries.bindJob(job, this@JobQueries, this)
    }
    notifyQueries(1359230798) { listener ->
      JobQueries.notifyJobTableChangedC(listener)
    }
    return query
  }

  /**
   * Overwrites nine columns of the matching row. clientName, addedSystemTime, role and isCurrent
   * are left as they are. If no row matches, nothing changes and the count is 0.
   */
  fun updateJob(
    message: String,
    allForwarded: Boolean,
    allProduced: Boolean,
    serviceType: DeviationStatus,
    ownerShipMark: String,
    serviceOrderId: String,
    orderNum: Long,
    connectedTradeOrderNum: String,
    originalSupplierName: String,
    orgNum: String,
    orderId: String,
  ): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-1563062014,
        """
    |UPDATE JobDb
                                              |SET message = ?, allForwarded = ?, allProduced = ?, serviceType = ?, ownerShipMark = ?, serviceOrderId = ?,orderNum = ?,connectedTradeOrderNum = ?,originalSupplierName = ?
                                              |WHERE orgNum = ? AND orderId = ?
    """.trimMargin(), 11) {
      // Parameters bind in SET order, indexes 0 to 8, then orgNum at 9 and orderId at 10 for the
      // WHERE clause.
      JobQueries.bindJobUpdate(message, allForwarded, allProduced, this@JobQueries, serviceType,
          ownerShipMark, serviceOrderId, orderNum, connectedTradeOrderNum, originalSupplierName,
          orgNum, orderId, this)
    }
    notifyQueries(-1563062014) { listener ->
      JobQueries.notifyJobTableChangedD(listener)
    }
    return query
  }

  /**
   * Changes only allProduced on the row matching both keys; the flag binds at 0 and the keys at 1
   * and 2.
   */
  fun updateAllProduced(
    allProduced: Boolean,
    orgNum: String,
    orderId: String,
  ): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(1661557898,
        """
    |UPDATE JobDb
                                              |SET allProduced = ?
                                              |WHERE orgNum = ? AND orderId = ?
    """.trimMargin(), 3) {
      JobQueries.bindAllProduced(allProduced, orgNum, orderId, this)
    }
    notifyQueries(1661557898) { listener ->
      JobQueries.notifyJobTableChangedE(listener)
    }
    return query
  }

  /**
   * Same shape as updateAllProduced, for the allForwarded column.
   */
  fun updateAllForwarded(
    allForwarded: Boolean,
    orgNum: String,
    orderId: String,
  ): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-1176627746,
        """
    |UPDATE JobDb
                                              |SET allForwarded = ?
                                              |WHERE orgNum = ? AND orderId = ?
    """.trimMargin(), 3) {
      JobQueries.bindAllForwarded(allForwarded, orgNum, orderId, this)
    }
    notifyQueries(-1176627746) { listener ->
      JobQueries.notifyJobTableChangedF(listener)
    }
    return query
  }

  /**
   * The role is stored as its roleAdapter encoding, so reads must decode it with the same adapter.
   */
  fun updateRole(
    role: HarvestRole,
    orgNum: String,
    orderId: String,
  ): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-1210043439,
        """
    |UPDATE JobDb
                                              |SET role = ?
                                              |WHERE orgNum = ? AND orderId = ?
    """.trimMargin(), 3) {
      JobQueries.bindRole(this@JobQueries, role, orgNum, orderId, this)
    }
    notifyQueries(-1210043439) { listener ->
      JobQueries.notifyJobTableChangedG(listener)
    }
    return query
  }

  /**
   * Has no WHERE clause and no parameters, so it drops the flag on every row of every organisation
   * and needs no binder.
   */
  fun clearCurrentJob(): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-546682687, "UPDATE JobDb\nSET isCurrent = 0", 0)
    notifyQueries(-546682687) { listener ->
      JobQueries.notifyJobTableChangedH(listener)
    }
    return query
  }

  /**
   * Does not clear the flag elsewhere, so calling it alone can leave two current rows;
   * setActiveJob calls clearCurrentJob first.
   */
  fun setCurrentJob(orgNum: String, orderId: String): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(1485228703,
        """
    |UPDATE JobDb
                                              |SET isCurrent = 1
                                              |WHERE orgNum = ? AND orderId = ?
    """.trimMargin(), 2) {
      JobQueries.bindOrgNumAndOrderIdArgs(orgNum, orderId, this)
    }
    notifyQueries(1485228703) { listener ->
      JobQueries.notifyJobTableChangedI(listener)
    }
    return query
  }

  /**
   * Changes the role on every row with that serviceType, across all organisations.
   */
  fun updateRoleByServiceType(role: HarvestRole, serviceType: DeviationStatus): QueryResult<Long> {
    val driver = this.driver
    val query = driver.execute(-1706127434,
        """
    |UPDATE JobDb
                                              |SET role = ?
                                              |WHERE serviceType = ?
    """.trimMargin(), 2) {
      JobQueries.bindRoleByServiceType(this@JobQueries, role, serviceType, this)
    }
    notifyQueries(-1706127434) { listener ->
      JobQueries.notifyJobTableChangedJ(listener)
    }
    return query
  }

  /**
   * Makes the job the only current one: the flag is cleared on every row and set on the given
   * row in one transaction, so no reader sees two current jobs or none in between.
   */
  fun setActiveJob(orgNum: String, orderId: String) {
    // If either statement throws, the transaction rolls back and the previous current job stays.
    // If the keys match no row, the commit leaves no job current.
    transaction {
      // Clearing must come first: in the reverse order the clear would also wipe the flag just
      // set.
      clearCurrentJob()
      setCurrentJob(orgNum, orderId)
    }
  }

  /**
   * Clears the current flag on the jobs of one organisation; the rows themselves stay. A null
   * orgNum matches the rows whose orgNum is NULL, as SQL's IS does.
   */
  fun deleteActiveJob(orgNum: String?): QueryResult<Long> {
    val driver = this.driver
    // A null identifier keeps this statement out of the driver's cache, because its SQL text
    // changes between IS and = with orgNum. A fixed identifier could reuse a statement prepared
    // with the other operator.
    val query = driver.execute(null,
        "UPDATE JobDb\nSET isCurrent = 0\nWHERE orgNum ${ if (orgNum == null) "IS" else "=" } ?", 1) {
      // A null orgNum binds SQL NULL into the single placeholder at index 0.
      bindString(0, orgNum)
    }
    // Notification still uses a fixed number, though execute was given null.
    notifyQueries(-1022186117) { listener ->
      listener("JobDb")
    }
    return query
  }

  /**
   * The driver for the job query classes beside this one (GetJobQuery and the others), which
   * run their statements through it.
   */
  internal val queryDriver: SqlDriver
    get() = driver

  /**
   * Mapping and binding helpers used by the methods above. Each reads or binds by zero-based
   * index, so its order must match its statement's column or placeholder order.
   */
  companion object {
    /**
     * A NULL in column 0 throws NullPointerException through the non-null assertion.
     */
    private fun readOrderId(cursor: SqlCursor): String = cursor.getString(0)!!

    /**
     * Same body as readOrderId, used by getOrderIdsByOrgNumAndOrderId.
     */
    private fun readOrderIdRow(cursor: SqlCursor): String = cursor.getString(0)!!

    /**
     * Reads columns 0 to 14 in table order and hands them to the mapper. Columns 3 and 9 are
     * Longs. Columns 10 and 11 hold Longs that the adapters decode into HarvestRole and
     * DeviationStatus. 12 to 14 are booleans. Any NULL column throws NullPointerException.
     */
    private fun <R> mapJobRow(
      mapper: Function15<String, String, String, Long, String, String, String, String, String, Long, HarvestRole, DeviationStatus, Boolean, Boolean, Boolean, R>,
      queries: JobQueries,
      cursor: SqlCursor,
    ): R {
      return mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.getString(8)!!,
        cursor.getLong(9)!!,
        queries.database.roleAdapter.decode(cursor.getLong(10)!!),
        queries.database.serviceTypeAdapter.decode(cursor.getLong(11)!!),
        cursor.getBoolean(12)!!,
        cursor.getBoolean(13)!!,
        cursor.getBoolean(14)!!,
      )
    }

    /**
     * Identical to mapJobRow; changing the column order of JobDb means changing both, plus
     * mapCurrentJobRow.
     */
    private fun <R> mapJobRowList(
      mapper: Function15<String, String, String, Long, String, String, String, String, String, Long, HarvestRole, DeviationStatus, Boolean, Boolean, Boolean, R>,
      queries: JobQueries,
      cursor: SqlCursor,
    ): R {
      return mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.getString(8)!!,
        cursor.getLong(9)!!,
        queries.database.roleAdapter.decode(cursor.getLong(10)!!),
        queries.database.serviceTypeAdapter.decode(cursor.getLong(11)!!),
        cursor.getBoolean(12)!!,
        cursor.getBoolean(13)!!,
        cursor.getBoolean(14)!!,
      )
    }

    /**
     * The indices here follow the column list in the SELECT of getCurrentJob, so the two must
     * change together.
     */
    private fun <R> mapCurrentJobRow(
      mapper: Function15<String, String, String, Long, String, String, String, String, String, Long, HarvestRole, DeviationStatus, Boolean, Boolean, Boolean, R>,
      queries: JobQueries,
      cursor: SqlCursor,
    ): R {
      return mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.getString(8)!!,
        cursor.getLong(9)!!,
        queries.database.roleAdapter.decode(cursor.getLong(10)!!),
        queries.database.serviceTypeAdapter.decode(cursor.getLong(11)!!),
        cursor.getBoolean(12)!!,
        cursor.getBoolean(13)!!,
        cursor.getBoolean(14)!!,
      )
    }

    /**
     * Decodes only two columns, role at 0 and serviceType at 1; a NULL in either throws before the
     * mapper runs.
     */
    private fun <R> mapRoleAndServiceRow(
      mapper: Function2<HarvestRole, DeviationStatus, R>,
      queries: JobQueries,
      cursor: SqlCursor,
    ): R {
      return mapper(
        queries.database.roleAdapter.decode(cursor.getLong(0)!!),
        queries.database.serviceTypeAdapter.decode(cursor.getLong(1)!!),
      )
    }

    /**
     * Index 0 is the only placeholder in the DELETE by orgNum.
     */
    private fun bindOrgNum(orgNum: String, statement: SqlPreparedStatement) {
      statement.bindString(0, orgNum)
    }

    /**
     * Binds orgNum before orderId, matching the WHERE clause order used by the statements that
     * call it.
     */
    private fun bindOrgNumAndOrderId(
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindString(0, orgNum)
      statement.bindString(1, orderId)
    }

    /**
     * Same bindings as bindOrgNumAndOrderId, used by setCurrentJob.
     */
    private fun bindOrgNumAndOrderIdArgs(
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindString(0, orgNum)
      statement.bindString(1, orderId)
    }

    // Reports the changed table so that queries listening on it are refreshed.
    private fun notifyJobTableChangedA(listener: (String) -> Unit) {
      listener("JobDb")
    }

    /**
     * Each remaining notify helper names the one table JobDb, so any write here refreshes every
     * query that lists JobDb.
     */
    private fun notifyJobTableChangedB(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedC(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedD(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedE(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedF(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedG(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedH(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedI(listener: (String) -> Unit) {
      listener("JobDb")
    }

    private fun notifyJobTableChangedJ(listener: (String) -> Unit) {
      listener("JobDb")
    }

    /**
     * Indexes 0 to 14 follow the INSERT column list. Role and serviceType are encoded to Longs by
     * the adapters, and the three booleans are bound last at 12, 13 and 14.
     */
    private fun bindJob(
      job: JobDb,
      queries: JobQueries,
      statement: SqlPreparedStatement,
    ) {
      statement.bindString(0, job.orderId)
      statement.bindString(1, job.orgNum)
      statement.bindString(2, job.clientName)
      statement.bindLong(3, job.orderNum)
      statement.bindString(4, job.originalSupplierName)
      statement.bindString(5, job.connectedTradeOrderNum)
      statement.bindString(6, job.serviceOrderId)
      statement.bindString(7, job.ownerShipMark)
      statement.bindString(8, job.message)
      statement.bindLong(9, job.addedSystemTime)
      statement.bindLong(10, queries.database.roleAdapter.encode(job.role))
      statement.bindLong(11, queries.database.serviceTypeAdapter.encode(job.serviceType))
      statement.bindBoolean(12, job.allForwarded)
      statement.bindBoolean(13, job.allProduced)
      statement.bindBoolean(14, job.isCurrent)
    }

    /**
     * The queries argument is only used to encode serviceType at index 3. The other parameters
     * bind as given, ending with orgNum at 9 and orderId at 10.
     */
    private fun bindJobUpdate(
      message: String,
      allForwarded: Boolean,
      allProduced: Boolean,
      queries: JobQueries,
      serviceType: DeviationStatus,
      ownerShipMark: String,
      serviceOrderId: String,
      orderNum: Long,
      connectedTradeOrderNum: String,
      originalSupplierName: String,
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindString(0, message)
      statement.bindBoolean(1, allForwarded)
      statement.bindBoolean(2, allProduced)
      statement.bindLong(3, queries.database.serviceTypeAdapter.encode(serviceType))
      statement.bindString(4, ownerShipMark)
      statement.bindString(5, serviceOrderId)
      statement.bindLong(6, orderNum)
      statement.bindString(7, connectedTradeOrderNum)
      statement.bindString(8, originalSupplierName)
      statement.bindString(9, orgNum)
      statement.bindString(10, orderId)
    }

    /**
     * The flag goes to index 0 for SET, then orgNum and orderId to 1 and 2 for WHERE.
     */
    private fun bindAllForwarded(
      allForwarded: Boolean,
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindBoolean(0, allForwarded)
      statement.bindString(1, orgNum)
      statement.bindString(2, orderId)
    }

    /**
     * Same layout as bindAllForwarded, for allProduced.
     */
    private fun bindAllProduced(
      allProduced: Boolean,
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindBoolean(0, allProduced)
      statement.bindString(1, orgNum)
      statement.bindString(2, orderId)
    }

    /**
     * The encoded role goes to index 0, ahead of the two keys, because SET precedes WHERE in the
     * statement.
     */
    private fun bindRole(
      queries: JobQueries,
      role: HarvestRole,
      orgNum: String,
      orderId: String,
      statement: SqlPreparedStatement,
    ) {
      statement.bindLong(0, queries.database.roleAdapter.encode(role))
      statement.bindString(1, orgNum)
      statement.bindString(2, orderId)
    }

    /**
     * serviceType is encoded with the same adapter used on insert, so the WHERE compares against
     * the Long that is actually stored.
     */
    private fun bindRoleByServiceType(
      queries: JobQueries,
      role: HarvestRole,
      serviceType: DeviationStatus,
      statement: SqlPreparedStatement,
    ) {
      statement.bindLong(0, queries.database.roleAdapter.encode(role))
      statement.bindLong(1, queries.database.serviceTypeAdapter.encode(serviceType))
    }
  }
}

/**
 * The driver of a JobQueries, as the job query classes in this package read it.
 */
internal val JobQueries.driver: SqlDriver
  get() = queryDriver

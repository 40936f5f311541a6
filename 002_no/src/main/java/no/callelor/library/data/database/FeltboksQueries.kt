/*
 * Reads and writes feltboks rows through the driver, decoding kategori and geoJson with the
 * adapters passed in. The select methods return live Query objects that listen on the "feltboks"
 * table. Each of the three writes runs its statement and then notifies that table, so a held
 * selectAll or selectBySsid query re-runs after any insert or delete. The typed overloads build
 * Feltboks rows, while the generic ones let callers map the ten columns themselves.
 */
package no.callelor.library.data.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import no.callelor.common.DeviceRole
import no.callelor.common.model.location.GeoCoordinate

/**
 * Query holder for the feltboks table; every write notifies listeners on "feltboks" so live
 * queries re-run.
 */
public class FeltboksQueries(
  driver: SqlDriver,
  private val feltboksAdapter: FeltboksAdapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 9 in SELECT order; geoJson, token and macAddress may be
   * NULL.
   */
  public fun <T : Any> selectAll(mapper: (
    ssid: String,
    password: String,
    alias: String,
    serialNum: String,
    kategori: DeviceRole,
    geoJson: GeoCoordinate?,
    isUpToDate: Boolean,
    token: String?,
    macAddress: String?,
    lastUpdatedTime: Long,
  ) -> T): Query<T> = Query(-1288624170, arrayOf("feltboks"), driver, "feltboks.sq", "selectAll",
      """
      |SELECT feltboks.ssid, feltboks.password, feltboks.alias, feltboks.serialNum, feltboks.kategori, feltboks.geoJson, feltboks.isUpToDate, feltboks.token, feltboks.macAddress, feltboks.lastUpdatedTime FROM feltboks
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      feltboksAdapter.kategoriAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)?.let { feltboksAdapter.geoJsonAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * The Feltboks constructor serves as the mapper because its ten parameters follow the SELECT
   * column order.
   */
  public fun selectAll(): Query<Feltboks> = selectAll(::Feltboks)

  /**
   * A query bound to one ssid; an unknown ssid yields no row.
   */
  public fun <T : Any> selectBySsid(ssid: String, mapper: (
    ssid: String,
    password: String,
    alias: String,
    serialNum: String,
    kategori: DeviceRole,
    geoJson: GeoCoordinate?,
    isUpToDate: Boolean,
    token: String?,
    macAddress: String?,
    lastUpdatedTime: Long,
  ) -> T): Query<T> = SelectBySsidQuery(ssid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      feltboksAdapter.kategoriAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)?.let { feltboksAdapter.geoJsonAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Uses the same constructor mapping; because ssid is the primary key, one ssid yields at most
   * one Feltboks.
   */
  public fun selectBySsid(ssid: String): Query<Feltboks> = selectBySsid(ssid, ::Feltboks)

  /**
   * OR REPLACE overwrites the row with the same ssid, so saving a box twice updates it.
   */
  public fun insertOrReplace(feltboks: Feltboks): QueryResult<Long> = driver.execute(-1553178950,
      """
      |INSERT OR REPLACE INTO feltboks (ssid, password, alias, serialNum, kategori, geoJson, isUpToDate, token, macAddress, lastUpdatedTime)
      |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
      """.trimMargin(), 10) {
    // Bind indexes are zero-based and follow the column list above.
    bindString(0, feltboks.ssid)
    bindString(1, feltboks.password)
    bindString(2, feltboks.alias)
    bindString(3, feltboks.serialNum)
    // kategori is stored as whatever text kategoriAdapter makes of it.
    bindString(4, feltboksAdapter.kategoriAdapter.encode(feltboks.kategori))
    // A null geoJson binds NULL without calling the adapter, so the adapter only ever sees a real
    // coordinate.
    bindString(5, feltboks.geoJson?.let { feltboksAdapter.geoJsonAdapter.encode(it) })
    // The Boolean goes into the INTEGER column isUpToDate, and getBoolean reads it back on select.
    bindBoolean(6, feltboks.isUpToDate)
    bindString(7, feltboks.token)
    bindString(8, feltboks.macAddress)
    bindLong(9, feltboks.lastUpdatedTime)
  }.also {
    // Runs after the statement whether or not a row changed, so every query listening on feltboks
    // is told to re-run.
    notifyQueries(-1553178950) { emit ->
      emit("feltboks")
    }
  }

  /**
   * An ssid with no row deletes nothing, but listeners are still notified below.
   */
  public fun deleteBySsid(ssid: String): QueryResult<Long> = driver.execute(1417436583,
      """DELETE FROM feltboks WHERE ssid = ?""", 1) {
    bindString(0, ssid)
  }.also {
    notifyQueries(1417436583) { emit ->
      emit("feltboks")
    }
  }

  /**
   * Removes every box, as when the credentials added by a FeltLogg user are removed.
   */
  public fun deleteAll(): QueryResult<Long> = driver.execute(-1873210155, """DELETE FROM feltboks""",
      0).also {
    // Listeners are notified even when the table was already empty.
    notifyQueries(-1873210155) { emit ->
      emit("feltboks")
    }
  }

  /**
   * Declared inner so it can reach the outer driver. The ssid is fixed when the query is created,
   * so a different ssid needs a new query.
   */
  private inner class SelectBySsidQuery<out T : Any>(
    @JvmField
    public val ssid: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the same "feltboks" key that every write in this class emits, so any insert or
     * delete triggers a re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("feltboks", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("feltboks", listener = listener)
    }

    /**
     * Each execution binds ssid again and selects by primary key, so the cursor holds zero or one
     * row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-430386357,
        """SELECT feltboks.ssid, feltboks.password, feltboks.alias, feltboks.serialNum, feltboks.kategori, feltboks.geoJson, feltboks.isUpToDate, feltboks.token, feltboks.macAddress, feltboks.lastUpdatedTime FROM feltboks WHERE ssid = ?""",
        mapper, 1) {
      bindString(0, ssid)
    }

    /**
     * Names the query by its source file and label.
     */
    override fun toString(): String = "feltboks.sq:selectBySsid"
  }
}

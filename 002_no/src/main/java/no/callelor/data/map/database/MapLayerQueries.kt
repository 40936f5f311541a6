package no.callelor.data.map.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Query holder for the mapLayer table: one row per layer, its JSON and its place in the drawing
 * order (lowest position drawn first). Every write notifies listeners on "mapLayer".
 */
public class MapLayerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /** The layers' JSON in drawing order. */
  public fun selectAll(): Query<String> = Query(1179372110, arrayOf("mapLayer"), driver, "mapLayer.sq",
      "selectAll", """SELECT mapLayer.layerJson FROM mapLayer ORDER BY position""") { cursor ->
    cursor.getString(0)!!
  }

  /** The position of the layer with this id; no row when it is not stored. */
  public fun position(id: String): Query<Long> = PositionQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /** The position after the last stored layer: 0 for an empty table. */
  public fun nextPosition(): Query<Long> = Query(-1514279403, arrayOf("mapLayer"), driver, "mapLayer.sq",
      "nextPosition", """SELECT COALESCE(MAX(position) + 1, 0) FROM mapLayer""") { cursor ->
    cursor.getLong(0)!!
  }

  /** OR REPLACE overwrites the row with the same id, so saving a layer twice updates it. */
  public fun insertOrReplace(
    id: String,
    layerJson: String,
    position: Long,
  ): QueryResult<Long> = driver.execute(-263117846,
      """INSERT OR REPLACE INTO mapLayer (id, layerJson, position) VALUES (?, ?, ?)""", 3) {
    bindString(0, id)
    bindString(1, layerJson)
    bindLong(2, position)
  }.also {
    notifyQueries(-263117846) { emit ->
      emit("mapLayer")
    }
  }

  public fun deleteById(id: String): QueryResult<Long> = driver.execute(1606839553,
      """DELETE FROM mapLayer WHERE id = ?""", 1) {
    bindString(0, id)
  }.also {
    notifyQueries(1606839553) { emit ->
      emit("mapLayer")
    }
  }

  private inner class PositionQuery<out T : Any>(
    @JvmField
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("mapLayer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("mapLayer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1085862719, """SELECT mapLayer.position FROM mapLayer WHERE id = ?""", mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "mapLayer.sq:position"
  }
}

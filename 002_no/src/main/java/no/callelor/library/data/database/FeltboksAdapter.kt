package no.callelor.library.data.database

import app.cash.sqldelight.ColumnAdapter
import no.callelor.common.DeviceRole
import no.callelor.common.model.location.GeoCoordinate

/**
 * Holds the column adapters of the feltboks table: kategori stored as text, geoJson as a GeoJSON
 * text.
 */
public class FeltboksAdapter(
  public val kategoriAdapter: ColumnAdapter<DeviceRole, String>,
  public val geoJsonAdapter: ColumnAdapter<GeoCoordinate, String>,
)

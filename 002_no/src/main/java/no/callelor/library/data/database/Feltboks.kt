package no.callelor.library.data.database

import no.callelor.common.DeviceRole
import no.callelor.common.model.location.GeoCoordinate

/**
 * One row of the feltboks table: a field box known to this app, keyed by its network name ssid.
 * kategori is the machine role the box serves and geoJson where it was last placed (null when
 * not known); both are stored through the adapters in FeltboksAdapter.
 */
public data class Feltboks(
  public val ssid: String,
  public val password: String,
  public val alias: String,
  public val serialNum: String,
  public val kategori: DeviceRole,
  public val geoJson: GeoCoordinate?,
  public val isUpToDate: Boolean,
  public val token: String?,
  public val macAddress: String?,
  public val lastUpdatedTime: Long,
)

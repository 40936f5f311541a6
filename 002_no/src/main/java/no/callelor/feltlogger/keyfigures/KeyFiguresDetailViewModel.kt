/*
 * Holds one key-figures detail view as a proto3 message: a float, two strings and seven nullable
 * nested messages, plus the unknownFields value handed to the base class r together with ADAPTER.
 * All fields are read-only and default to 0.0f, empty string or null, which are the values the
 * adapter leaves off the wire. Equality and hashing compare a() first and then every declared
 * field in constructor order. Encoding and decoding are delegated to ADAPTER, a
 * KeyFiguresDetailViewModelAdapter built for length-delimited, proto3 use.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.a.b_2
import com.b.a.ag
import com.b.a.r
import com.b.a.w
import l.f_2
import obfshim.*

class KeyFiguresDetailViewModel(
  @get:JvmName("updated")
  val updated: Float = 0.0f,
  @get:JvmName("title")
  val title: String = "",
  @get:JvmName("subtitle")
  val subtitle: String = "",
  @get:JvmName("production")
  val production: KeyFiguresDetailProduction? = null,
  @get:JvmName("productionChart")
  val productionChart: PBKeyFiguresDetailProductionCharts? = null,
  @get:JvmName("measurement")
  val measurement: KeyFiguresDetailMeasurement? = null,
  @get:JvmName("wrecked")
  val wrecked: PBKeyFiguresDetailTextValueCard? = null,
  @get:JvmName("downgrade")
  val downgrade: PBKeyFiguresDetailTextValueCard? = null,
  @get:JvmName("pickupLocation")
  val pickupLocation: KeyFiguresDetailPickupLocation? = null,
  @get:JvmName("measuringTickets")
  val measuringTickets: KeyFiguresDetailMeasuringTickets? = null,
  unknownFields: f_2 = f_2.b
) : r(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyFiguresDetailViewModel) return false
    // a() is compared before any field, so two instances with equal fields but different a()
    // values are not equal.
    if (a() != other.a()) return false
    if (updated != other.updated) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (production != other.production) return false
    if (productionChart != other.productionChart) return false
    if (measurement != other.measurement) return false
    if (wrecked != other.wrecked) return false
    if (downgrade != other.downgrade) return false
    if (pickupLocation != other.pickupLocation) return false
    if (measuringTickets != other.measuringTickets) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash; 0 means not computed yet
    var result = super.a
    // If the folded result happens to be exactly 0, it is stored as 0 and so is recomputed on
    // every call, giving the same value each time.
    if (result == 0) {
      result = a().hashCode()
      // Each step multiplies by 37 before adding, so swapping the values of two fields normally
      // changes the hash. A null nested message adds 0.
      result = result * 37 + updated.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + (production?.hashCode() ?: 0)
      result = result * 37 + (productionChart?.hashCode() ?: 0)
      result = result * 37 + (measurement?.hashCode() ?: 0)
      result = result * 37 + (wrecked?.hashCode() ?: 0)
      result = result * 37 + (downgrade?.hashCode() ?: 0)
      result = result * 37 + (pickupLocation?.hashCode() ?: 0)
      result = result * 37 + (measuringTickets?.hashCode() ?: 0)
      super.a = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // updated is always printed, even at 0.0, while the nested messages appear only when non-null,
    // so a default instance shows just updated, title and subtitle.
    result += """updated=$updated"""
    result += """title=${b_2.a(title)}"""
    result += """subtitle=${b_2.a(subtitle)}"""
    if (production != null) result += """production=$production"""
    if (productionChart != null) result += """productionChart=$productionChart"""
    if (measurement != null) result += """measurement=$measurement"""
    if (wrecked != null) result += """wrecked=$wrecked"""
    if (downgrade != null) result += """downgrade=$downgrade"""
    if (pickupLocation != null) result += """pickupLocation=$pickupLocation"""
    if (measuringTickets != null) result += """measuringTickets=$measuringTickets"""
    // The printed prefix is the PB-prefixed message name, not the Kotlin class name.
    return result.joinToString(prefix = "PBKeyFiguresDetailViewModel{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: w<KeyFiguresDetailViewModel> = KeyFiguresDetailViewModelAdapter(
        com.b.a.f_2.LENGTH_DELIMITED, KeyFiguresDetailViewModel::class, ag.PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}

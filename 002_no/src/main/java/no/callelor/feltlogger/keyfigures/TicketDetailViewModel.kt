/*
 * Message holding a buyer, info items, table sections and an updated value; unknown fields and the
 * shared ADAPTER are passed to the base class. Defaults are the proto3 zero values: empty string,
 * empty lists and 0.0f.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import com.b.a.f_2
import no.callelor.common.proto.InfoItem
import no.callelor.common.proto.TableSection
import obfshim.*

/**
 * Model for the detail view of a measurement ticket.
 */
class TicketDetailViewModel(
  buyer: String = "",
  info: List<InfoItem> = emptyList(),
  tableSections: List<TableSection> = emptyList(),
  updated: Float = 0.0f,
  unknownFields: l.f_2 = l.f_2.b
) : com.b.a.r(ADAPTER, unknownFields) {
  val buyer: String = buyer

  // Both lists pass through b_2.a, together with their field name, before being stored.
  val info: List<InfoItem> = com.b.a.a.b_2.a("info", info)

  val tableSections: List<TableSection> = com.b.a.a.b_2.a("tableSections", tableSections)

  val updated: Float = updated

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TicketDetailViewModel) return false
    if (this.a() != other.a()) return false
    if (buyer != other.buyer) return false
    if (info != other.info) return false
    if (tableSections != other.tableSections) return false
    if (updated != other.updated) return false
    return true
  }

  // As in KeyFiguresViewModel, the hash is cached in a, where 0 means not yet computed, so a real
  // hash of 0 is recomputed on each call.
  override fun hashCode(): Int {
    var result = a
    if (result == 0) {
      result = this.a().hashCode()
      result = result * 37 + buyer.hashCode()
      result = result * 37 + info.hashCode()
      result = result * 37 + tableSections.hashCode()
      result = result * 37 + updated.hashCode()
      a = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Buyer is always printed, run through b_2.a first, whereas the lists appear only when
    // non-empty.
    result += """buyer=${com.b.a.a.b_2.a(buyer)}"""
    if (info.isNotEmpty()) result += """info=$info"""
    if (tableSections.isNotEmpty()) result += """tableSections=$tableSections"""
    result += """updated=$updated"""
    // The printed prefix is PBMeasurementTicketDetailViewModel, not the Kotlin class name.
    return result.joinToString(prefix = "PBMeasurementTicketDetailViewModel{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: com.b.a.w<TicketDetailViewModel> = PBMeasurementTicketDetailViewModelAdapter(
      f_2.LENGTH_DELIMITED,
      TicketDetailViewModel::class,
      ag.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}

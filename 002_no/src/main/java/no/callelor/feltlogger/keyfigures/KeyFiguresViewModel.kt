/*
 * Immutable message with an optional data table, card list and produced-not-in-order block plus an
 * updated value; it hands unknown fields and the shared ADAPTER to the base class. Equality
 * compares the unknown fields, read through a(), and then each property. The hash combines the
 * same values and is cached.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import com.b.a.f_2
import no.callelor.common.proto.CardList
import no.callelor.common.proto.DataTable
import obfshim.*

class KeyFiguresViewModel(
  dataTable: DataTable? = null,
  cards: CardList? = null,
  updated: Float = 0.0f,
  producedNotInOrder: PBProducedNotInOrder? = null,
  unknownFields: l.f_2 = l.f_2.b
) : com.b.a.r(ADAPTER, unknownFields) {
  val dataTable: DataTable? = dataTable

  val cards: CardList? = cards

  val updated: Float = updated

  val producedNotInOrder: PBProducedNotInOrder? = producedNotInOrder

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyFiguresViewModel) return false
    if (this.a() != other.a()) return false
    if (dataTable != other.dataTable) return false
    if (cards != other.cards) return false
    if (updated != other.updated) return false
    if (producedNotInOrder != other.producedNotInOrder) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache field a uses 0 to mean not computed, so a hash that really is 0 gets recomputed on
    // every call.
    var result = a
    if (result == 0) {
      result = this.a().hashCode()
      result = result * 37 + (dataTable?.hashCode() ?: 0)
      result = result * 37 + (cards?.hashCode() ?: 0)
      result = result * 37 + updated.hashCode()
      result = result * 37 + (producedNotInOrder?.hashCode() ?: 0)
      a = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (dataTable != null) result += """dataTable=$dataTable"""
    if (cards != null) result += """cards=$cards"""
    // Updated is always printed, even at 0.0, while null messages are left out.
    result += """updated=$updated"""
    if (producedNotInOrder != null) result += """producedNotInOrder=$producedNotInOrder"""
    return result.joinToString(prefix = "PBKeyFiguresViewModel{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: com.b.a.w<KeyFiguresViewModel> = KeyFiguresViewModelAdapter(
      f_2.LENGTH_DELIMITED,
      KeyFiguresViewModel::class,
      ag.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}

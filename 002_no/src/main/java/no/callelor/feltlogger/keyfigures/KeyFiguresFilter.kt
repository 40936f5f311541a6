/*
 * Holds a proto3 filter message made of a name and a list of ids, with ADAPTER (a
 * KeyFiguresFilterAdapter) doing the encoding and decoding. Equality and hashing cover a(), name
 * and ids, and the hash is stored in the base class once it is computed.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.a.b_2
import com.b.a.ag
import com.b.a.r
import com.b.a.w
import l.f_2
import obfshim.*

class KeyFiguresFilter(
  @get:JvmName("name")
  val name: String = "",
  ids: List<String> = emptyList(),
  unknownFields: f_2 = f_2.b
) : r(ADAPTER, unknownFields) {
  // The constructor argument is not kept as passed. b_2.a("ids", ids) is applied first, and
  // equals, hashCode and toString all use the stored result.
  @get:JvmName("ids")
  val ids: List<String> = b_2.a("ids", ids)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyFiguresFilter) return false
    if (a() != other.a()) return false
    if (name != other.name) return false
    if (ids != other.ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.a
    if (result == 0) {
      result = a().hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + ids.hashCode()
      super.a = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${b_2.a(name)}"""
    // name is always printed, while ids is left out when the list is empty.
    if (ids.isNotEmpty()) result += """ids=${b_2.a(ids)}"""
    return result.joinToString(prefix = "PBKeyFiguresFilter{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: w<KeyFiguresFilter> = KeyFiguresFilterAdapter(com.b.a.f_2.LENGTH_DELIMITED,
        KeyFiguresFilter::class, ag.PROTO_3)

    /** The same adapter under the name some callers use. */
    val adapter: w<KeyFiguresFilter> get() = ADAPTER

    private const val serialVersionUID: Long = 0L
  }
}

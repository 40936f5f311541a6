/*
 * Converts KeyFiguresDetailViewModel to and from the proto3 wire form, registered under its type
 * URL and the mobile_viewmodels.proto file name. The size method, the forward writer and the
 * reverse writer all skip a field that holds its default (0.0f, empty string or null). Because of
 * this, the size from a(value) matches what either writer emits only while all three apply the
 * same checks. Nested messages go through their own ADAPTER with field numbers 1 to 10. The
 * decoder maps those same numbers back and builds a new instance once the reader yields tag -1, so
 * a new field must be added to all four methods.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import com.b.a.w
import kotlin.reflect.KClass
import obfshim.*

class KeyFiguresDetailViewModelAdapter(
  fieldEncoding: f_2,
  kc: KClass<KeyFiguresDetailViewModel>,
  syntax: ag
) : w<KeyFiguresDetailViewModel>(fieldEncoding, kc,
    "type.googleapis.com/mobile.PBKeyFiguresDetailViewModel", syntax, null,
    "mobile_viewmodels.proto") {
  // Adds value.a().e() to the size of each non-default field with its tag. For example, with only
  // title and production set, the size is a().e() plus l.a(2, title) plus
  // KeyFiguresDetailProduction.ADAPTER.a(4, production).
  override fun a(`value`: KeyFiguresDetailViewModel): Int {
    var size = 0
    size += value.a().e()
    // Boxed comparison, so -0.0 is still written
    if (!value.updated.equals(0.0f)) size += i.a(1, value.updated)
    if (value.title != "") size += l.a(2, value.title)
    if (value.subtitle != "") size += l.a(3, value.subtitle)
    if (value.production != null) size +=
        KeyFiguresDetailProduction.ADAPTER.a(4, value.production)
    if (value.productionChart != null) size +=
        PBKeyFiguresDetailProductionCharts.ADAPTER.a(5, value.productionChart)
    if (value.measurement != null) size +=
        KeyFiguresDetailMeasurement.ADAPTER.a(6, value.measurement)
    // wrecked and downgrade share one message type and one adapter. Only their tags, 7 and 8, tell
    // them apart when decoding.
    if (value.wrecked != null) size +=
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(7, value.wrecked)
    if (value.downgrade != null) size +=
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(8, value.downgrade)
    if (value.pickupLocation != null) size +=
        KeyFiguresDetailPickupLocation.ADAPTER.a(9, value.pickupLocation)
    if (value.measuringTickets != null) size +=
        KeyFiguresDetailMeasuringTickets.ADAPTER.a(10, value.measuringTickets)
    return size
  }

  // Writes fields in ascending tag order 1 to 10 and passes value.a() to the writer last, after
  // every declared field.
  override fun a(writer: ab, `value`: KeyFiguresDetailViewModel) {
    if (!value.updated.equals(0.0f)) i.a(writer, 1, value.updated)
    if (value.title != "") l.a(writer, 2, value.title)
    if (value.subtitle != "") l.a(writer, 3, value.subtitle)
    if (value.production != null) KeyFiguresDetailProduction.ADAPTER.a(writer, 4, value.production)
    if (value.productionChart != null)
        PBKeyFiguresDetailProductionCharts.ADAPTER.a(writer, 5, value.productionChart)
    if (value.measurement != null)
        KeyFiguresDetailMeasurement.ADAPTER.a(writer, 6, value.measurement)
    if (value.wrecked != null)
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(writer, 7, value.wrecked)
    if (value.downgrade != null)
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(writer, 8, value.downgrade)
    if (value.pickupLocation != null)
        KeyFiguresDetailPickupLocation.ADAPTER.a(writer, 9, value.pickupLocation)
    if (value.measuringTickets != null)
        KeyFiguresDetailMeasuringTickets.ADAPTER.a(writer, 10, value.measuringTickets)
    writer.a(value.a())
  }

  // Reverse writer: unknown fields first, then the fields from last to first
  override fun a(writer: ae, `value`: KeyFiguresDetailViewModel) {
    // This order must stay the exact reverse of the forward writer, with value.a() handed over
    // first here rather than last.
    writer.a(value.a())
    if (value.measuringTickets != null)
        KeyFiguresDetailMeasuringTickets.ADAPTER.a(writer, 10, value.measuringTickets)
    if (value.pickupLocation != null)
        KeyFiguresDetailPickupLocation.ADAPTER.a(writer, 9, value.pickupLocation)
    if (value.downgrade != null)
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(writer, 8, value.downgrade)
    if (value.wrecked != null)
        PBKeyFiguresDetailTextValueCard.ADAPTER.a(writer, 7, value.wrecked)
    if (value.measurement != null)
        KeyFiguresDetailMeasurement.ADAPTER.a(writer, 6, value.measurement)
    if (value.productionChart != null)
        PBKeyFiguresDetailProductionCharts.ADAPTER.a(writer, 5, value.productionChart)
    if (value.production != null) KeyFiguresDetailProduction.ADAPTER.a(writer, 4, value.production)
    if (value.subtitle != "") l.a(writer, 3, value.subtitle)
    if (value.title != "") l.a(writer, 2, value.title)
    if (!value.updated.equals(0.0f)) i.a(writer, 1, value.updated)
  }

  // Every local starts at the same default the encoders skip, so a field absent from the input
  // decodes to the value that caused it to be omitted. An empty title round-trips as "" without
  // any tag 2 on the wire.
  override fun a(reader: V): KeyFiguresDetailViewModel {
    var updated: Float = 0.0f
    var title: String = ""
    var subtitle: String = ""
    var production: KeyFiguresDetailProduction? = null
    var productionChart: PBKeyFiguresDetailProductionCharts? = null
    var measurement: KeyFiguresDetailMeasurement? = null
    var wrecked: PBKeyFiguresDetailTextValueCard? = null
    var downgrade: PBKeyFiguresDetailTextValueCard? = null
    var pickupLocation: KeyFiguresDetailPickupLocation? = null
    var measuringTickets: KeyFiguresDetailMeasuringTickets? = null
    // The token returned here must be passed back to reader.a(token) after the loop. Tags other
    // than 1 to 10 are passed to reader.a(tag) meanwhile.
    val token = reader.a()
    while (true) {
      // A tag of -1 from reader.b() is the only way out of the loop.
      val tag = reader.b()
      when (tag) {
        -1 -> break
        // If a tag appears more than once, the later value overwrites the earlier one. A nested
        // message is replaced by the last one read, not merged with earlier ones.
        1 -> updated = i.a(reader)
        2 -> title = l.a(reader)
        3 -> subtitle = l.a(reader)
        4 -> production = KeyFiguresDetailProduction.ADAPTER.a(reader)
        5 -> productionChart = PBKeyFiguresDetailProductionCharts.ADAPTER.a(reader)
        6 -> measurement = KeyFiguresDetailMeasurement.ADAPTER.a(reader)
        7 -> wrecked = PBKeyFiguresDetailTextValueCard.ADAPTER.a(reader)
        8 -> downgrade = PBKeyFiguresDetailTextValueCard.ADAPTER.a(reader)
        9 -> pickupLocation = KeyFiguresDetailPickupLocation.ADAPTER.a(reader)
        10 -> measuringTickets = KeyFiguresDetailMeasuringTickets.ADAPTER.a(reader)
        else -> reader.a(tag)
      }
    }
    // Built only after the loop ends, so it covers every unmatched tag seen in the input.
    val unknownFields = reader.a(token)
    return KeyFiguresDetailViewModel(
      updated = updated,
      title = title,
      subtitle = subtitle,
      production = production,
      productionChart = productionChart,
      measurement = measurement,
      wrecked = wrecked,
      downgrade = downgrade,
      pickupLocation = pickupLocation,
      measuringTickets = measuringTickets,
      unknownFields = unknownFields
    )
  }
}

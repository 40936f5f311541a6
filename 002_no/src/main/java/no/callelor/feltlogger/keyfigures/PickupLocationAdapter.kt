/*
 * Encodes and decodes KeyFiguresDetailPickupLocation, with infoCard as field 1 and pickupLocation
 * as field 2. Each field is handed to its own type's ADAPTER. A null field adds no size and no
 * bytes, and the size method and both writers test the same null conditions, so their results
 * agree.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import no.callelor.common.PickupLocation
import no.callelor.common.cards.InfoCard
import obfshim.*

class PickupLocationAdapter(fieldEncoding: com.b.a.f_2, type: KClass<KeyFiguresDetailPickupLocation>, syntax: ag): com.b.a.w<KeyFiguresDetailPickupLocation>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailPickupLocation", syntax, null, "mobile_viewmodels.proto") {
    override fun a(value: KeyFiguresDetailPickupLocation): Int {
        return value.a().e() +
            (if(value.infoCard != null)
                InfoCard.ADAPTER.a(1, value.infoCard) else 0) +
            (if(value.pickupLocation != null)
                PickupLocation.ADAPTER.a(2, value.pickupLocation) else 0)
    }

    override fun a(writer: ab, value: KeyFiguresDetailPickupLocation) {
        // Fields go out in number order, followed by value.a().
        if(value.infoCard != null)
            InfoCard.ADAPTER.a(writer, 1, value.infoCard)
        if(value.pickupLocation != null)
            PickupLocation.ADAPTER.a(writer, 2, value.pickupLocation)
        writer.a(value.a())
    }

    // The reverse writer takes the fields in reverse order, unknown fields first.
    override fun a(writer: ae, value: KeyFiguresDetailPickupLocation) {
        writer.a(value.a())
        if(value.pickupLocation != null)
            PickupLocation.ADAPTER.a(writer, 2, value.pickupLocation)
        if(value.infoCard != null)
            InfoCard.ADAPTER.a(writer, 1, value.infoCard)
    }

    override fun a(reader: V): KeyFiguresDetailPickupLocation {
        var infoCard: InfoCard? = null
        var pickupLocation: PickupLocation? = null
        val token = reader.a()
        while(true) {
            // A repeated tag replaces the earlier value rather than merging with it, so only the
            // last infoCard or pickupLocation read is kept. Tag -1 stops the loop, and any other
            // tag goes to reader.a(tag).
            val tag = reader.b()
            when(tag) {
                -1 -> break
                1 -> infoCard = InfoCard.ADAPTER.a(reader)
                2 -> pickupLocation = PickupLocation.ADAPTER.a(reader)
                else -> reader.a(tag)
            }
        }
        // Fields that never appeared stay null.
        return KeyFiguresDetailPickupLocation(infoCard, pickupLocation, reader.a(token))
    }
}

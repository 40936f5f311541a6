/*
 * Round-trips key-figure protobuf messages through their generated adapters and checks equality,
 * hash codes and the exact wire bytes. It also checks that bytes for a field the adapter does not
 * know are kept when the message is encoded again.
 */
package no.callelor.feltlogger.keyfigures

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import okio.ByteString.Companion.decodeHex

class KeyFiguresWireTest {

    @Test
    fun filterEncodesAndDecodesBackEqualThroughItsAdapter() {
        val filter = KeyFiguresFilter(name = "Furu", ids = listOf("a1", "b2"))

        val bytes = KeyFiguresFilter.ADAPTER.encode(filter)
        val decoded = KeyFiguresFilter.ADAPTER.decode(bytes)

        assertEquals(filter, decoded)
        // Equal hash codes as well, so decoded values behave the same as the originals when used
        // as keys in hashed collections.
        assertEquals(filter.hashCode(), decoded.hashCode())
        // name under tag 1, then one tag-2 entry per id.
        assertEquals("0a044675727512026131120262 32".replace(" ", ""), bytes.toByteString().hex())
    }

    @Test
    fun unknownFieldsSurviveDecodeAndEncode() {
        // Tag 1 name "x", then tag 9 (varint 150) that the adapter does not know.
        val bytes = "0a017848 9601".replace(" ", "").decodeHex().toByteArray()

        val decoded = PBKeyFiguresDetailTextValue.ADAPTER.decode(bytes)

        assertEquals("x", decoded.name)
        assertContentEquals(bytes, PBKeyFiguresDetailTextValue.ADAPTER.encode(decoded))
    }

    /**
     * Spreads the array into okio's vararg ByteString.of so that its hex can be compared.
     */
    private fun ByteArray.toByteString() = okio.ByteString.of(*this)
}

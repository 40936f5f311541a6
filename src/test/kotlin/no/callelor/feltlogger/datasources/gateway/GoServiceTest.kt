package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FormTemplate
import no.callelor.common.SlimFeature
import no.callelor.feltlogger.NativeTestRig
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.service.ApiException
import okio.ByteString.Companion.encodeUtf8

/**
 * A landing saved through the form engine's feature source, read back by its global id through GoService: the
 * FeatureForGlobalID request is encoded, the reply decoded into the feature, and an id the native side does not know
 * comes back as its error, an ApiException.
 */
class GoServiceTest {

    private val rig = NativeTestRig("feltlogg-goservice")

    @AfterTest
    fun removeFolder() = rig.close()

    @Test
    fun aSavedFeatureIsReadBackByItsGlobalIdAndAnUnknownIdIsTheNativeSidesError() = runBlocking {
        val features = GoFeatureSource(rig.go, rig.callbacks, EgenkontrollService(rig.go, DateFormatter()))
        val saved = features.saveFeature(
            SlimFeature(
                attributes = FeatureAttributes(listOf(AttributeValue(fieldId = 1, stringValue = "CO-2026-0141"), AttributeValue(fieldId = 2, stringValue = "Landing 1"))),
                template = FormTemplate(name = "Velteplass", collectionName = "Registreringer"),
                data = """{"x":10.75,"y":59.91,"spatialReference":{"wkid":4326}}""".encodeUtf8(),
            ),
            null,
        ) as SlimFeature
        val service = GoService(rig.go)

        val feature = service.fetchFeature(saved.owner, "Registreringer")

        assertEquals("Landing 1", feature.attributes!!.fields.single { it.fieldId == 2 }.stringValue)
        assertEquals("Registreringer", feature.template!!.collectionName)
        val error = assertFailsWith<ApiException> { service.fetchFeature("no-such-feature", "Registreringer") }
        assertTrue("no-such-feature" in error.message.orEmpty(), error.message)
    }
}

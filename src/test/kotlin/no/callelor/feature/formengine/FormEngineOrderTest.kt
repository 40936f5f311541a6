/*
 * Tests two FormEngine helpers on plain common-model values. attachOrder writes an order id into
 * the form's hidden _orderId field. createFeature turns a template and a drawn geometry's JSON
 * into a new feature tied to an order. The form pairs a visible Note field with that hidden field,
 * and field id 9 is where the tests expect the order value.
 */
package no.callelor.feature.formengine

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FeatureBundle
import no.callelor.common.FieldFilter
import no.callelor.common.FormDefinition
import no.callelor.common.FormTemplate
import no.callelor.common.SlimFeature

class FormEngineOrderTest {

    private val form = FormDefinition(
        name = "Track",
        fields = listOf(
            FieldFilter(id = 1, name = "Note", index = 0),
            FieldFilter(id = 9, name = "_orderId", index = 1, isHidden = true),
        ),
    )

    @Test
    fun aSavedFeatureIsTiedToTheOrderItIsSavedFor() {
        val feature = SlimFeature(
            attributes = FeatureAttributes(listOf(AttributeValue(fieldId = 1, stringValue = "wet"), AttributeValue(fieldId = 9, stringValue = "CO-1"))),
            geometry = form,
            owner = "crew 4",
        )

        // The feature already holds CO-1 under field 9, so CO-2 must overwrite that value in place
        // rather than add a second one.
        val moved = FormEngine().attachOrder(feature, "CO-2")

        // The old order is replaced, not added to; the other values and the owner stay.
        assertEquals(listOf(1 to "wet", 9 to "CO-2"), moved.attributes!!.fields.map { it.fieldId to it.stringValue })
        assertEquals("crew 4", moved.owner)
        // A form without an order field cannot be tied to an order.
        val plain = SlimFeature(geometry = FormDefinition(name = "Plain", fields = listOf(FieldFilter(id = 1, name = "Note"))))
        // assertSame: with no _orderId field, the same instance comes back unchanged, not a copy.
        assertSame(plain, FormEngine().attachOrder(plain, "CO-2"))
    }

    @Test
    fun aDrawnGeometryBecomesANewFeatureOfTheTemplate() {
        val template = FeatureBundle(
            geometry = form,
            attributes = FeatureAttributes(listOf(AttributeValue(fieldId = 1, stringValue = "default note"))),
            template = FormTemplate(name = "Track"),
            owner = "crew 4",
        )
        val line = """{"paths":[[[10.74,60.81],[10.75,60.82]]]}"""

        // The template's default note is carried over. Field 9, absent from the template's values,
        // is added after it with the order id. The drawn JSON is kept as the feature's data bytes.
        val feature = FormEngine().createFeature(template, line, "CO-7")

        assertEquals(line, feature.data.utf8())
        assertEquals(form, feature.geometry)
        assertEquals("Track", feature.template!!.name)
        assertEquals(listOf(1 to "default note", 9 to "CO-7"), feature.attributes!!.fields.map { it.fieldId to it.stringValue })
    }
}

package no.callelor.feature.formengine

import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FeatureBundle
import no.callelor.common.SlimFeature
import okio.ByteString.Companion.encodeUtf8

/**
 * Makes the features the map saves: a new feature from a collection's template, and a feature
 * tied to an order. A feature's order is the value of its form's hidden "_orderId" field; its
 * geometry travels as Esri JSON in the feature's data.
 */
class FormEngine {

    /**
     * The feature with its "_orderId" field set to [orderId] (replacing any order it held). A
     * feature whose form has no such field is returned as it is.
     */
    fun attachOrder(feature: SlimFeature, orderId: String): SlimFeature {
        val form = feature.geometry ?: return feature
        val field = FormFields.findField(form, ORDER_ID_FIELD) ?: return feature
        val values = feature.attributes?.fields.orEmpty().filterNot { it.fieldId == field.id } +
            AttributeValue(fieldId = field.id, stringValue = orderId)
        return feature.copy(attributes = FeatureAttributes(values))
    }

    /**
     * A new feature made from [template] (the collection's form and template, as the native side
     * hands out for a new feature) with [geometry] (Esri JSON) and the template's preset values,
     * tied to [orderId].
     */
    fun createFeature(template: FeatureBundle, geometry: String, orderId: String): SlimFeature {
        val feature = SlimFeature(
            attributes = template.attributes ?: FeatureAttributes(),
            geometry = template.geometry,
            owner = template.owner,
            template = template.template,
            data = geometry.encodeUtf8(),
        )
        return attachOrder(feature, orderId)
    }

    companion object {
        const val ORDER_ID_FIELD = "_orderId"
    }
}

package no.callelor.feature.formengine

import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FeatureBundle
import no.callelor.common.SlimFeature
import okio.ByteString.Companion.encodeUtf8

/**
 * Prepares the features the map saves to a collection: ties a feature to the order it belongs to
 * through its form's order field, and makes a new feature of a template around a drawn geometry.
 */
class FormEngine {

    /**
     * The feature with its order field set to [orderId], replacing any order it held; its other
     * values stay. A form without an order field gives the feature back unchanged.
     */
    fun attachOrder(feature: SlimFeature, orderId: String): SlimFeature {
        val form = feature.geometry ?: return feature
        val orderField = FormFields.findField(form, ORDER_ID_FIELD) ?: return feature
        val values = feature.attributes?.fields.orEmpty().filterNot { it.fieldId == orderField.id } +
            AttributeValue(fieldId = orderField.id, stringValue = orderId)
        return feature.copy(attributes = FeatureAttributes(values))
    }

    /**
     * A new feature of [template]: the template's form, default values, owner and template, with
     * [geometry] (the geometry's JSON text) as its data, tied to [orderId].
     */
    fun createFeature(template: FeatureBundle, geometry: String, orderId: String): SlimFeature =
        attachOrder(
            SlimFeature(
                attributes = template.attributes,
                geometry = template.geometry,
                owner = template.owner,
                template = template.template,
                data = geometry.encodeUtf8(),
            ),
            orderId,
        )

    private companion object {
        /** The hidden field that holds the id of the order a feature belongs to. */
        const val ORDER_ID_FIELD = "_orderId"
    }
}

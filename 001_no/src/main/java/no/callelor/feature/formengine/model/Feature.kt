package no.callelor.feature.formengine.model

import no.callelor.common.FeatureAttributes
import no.callelor.common.FormDefinition
import no.callelor.common.FormSource
import no.callelor.common.FormTemplate
import no.callelor.common.SlimFeature
import okio.ByteString

/**
 * A feature as the form engine loads it: its form ([geometry], the field definitions), its field
 * values ([attributes]), the template it was made from, and where it is kept.
 * [canBeDeleted] is false for a locked template.
 */
data class Feature(
    val globalId: String?,
    val collectionFeatureName: String = "",
    val geometry: FormDefinition,
    val attributes: FeatureAttributes,
    val template: FormTemplate,
    val owner: String = "",
    val meta: String = "",
    val data: ByteString = ByteString.EMPTY,
    val formSource: FormSource? = null,
    val canBeDeleted: Boolean = !template.locked,
    val alias: String = "",
    val allFeatures: List<Feature> = emptyList(),
) {
    /** The feature as it is saved: its form, values, owner, template and data. */
    fun toSlimFeature(): SlimFeature =
        SlimFeature(attributes = attributes, geometry = geometry, owner = owner, template = template, data = data)
}

package no.callelor.feature.formengine

import no.callelor.common.FeatureAttributes
import no.callelor.common.FieldFilter
import no.callelor.common.FormDefinition

/** The field of [schema] named [name], or null when the schema has none. */
fun getFilter(schema: FormDefinition, name: String): FieldFilter? = FormFields.findField(schema, name)

/** This field's value among [attributes] as text, empty when the feature has none. */
fun FieldFilter.getFilterValue(attributes: FeatureAttributes): String =
    FormFields.readValue(this, attributes.fields).orEmpty()

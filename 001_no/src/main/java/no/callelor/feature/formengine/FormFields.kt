package no.callelor.feature.formengine

import no.callelor.common.AttributeValue
import no.callelor.common.FieldFilter
import no.callelor.common.FormDefinition

/**
 * Reading a feature's form: a field by its name, and a field's value among a feature's values.
 * A value belongs to the field whose id is its fieldId.
 */
object FormFields {

    /** The field of [form] named [name], or null when the form has none. */
    fun findField(form: FormDefinition, name: String): FieldFilter? = form.fields.firstOrNull { it.name == name }

    fun getFieldByName(form: FormDefinition, name: String): FieldFilter? = findField(form, name)

    /** The value of [field] among [values] as text, or null when it has none. */
    fun readValue(field: FieldFilter, values: List<AttributeValue>): String? =
        values.firstOrNull { it.fieldId == field.id }?.let(::valueText)

    /** The value as text: whichever of text, whole number or number is set. */
    fun valueText(value: AttributeValue): String? =
        value.stringValue ?: value.longValue?.toString() ?: value.doubleValue?.let { number ->
            if (number % 1.0 == 0.0 && Math.abs(number) < 1e15) number.toLong().toString() else number.toString()
        }

    /**
     * The values of a feature that belongs to [orderId]: all of them when its order field
     * ([orderIdField], the field's id) holds that order, none when it holds another.
     */
    fun filterByOrderIdValue(values: List<AttributeValue>, orderIdField: Int, orderId: String): List<AttributeValue> {
        val order = values.firstOrNull { it.fieldId == orderIdField }?.let(::valueText)
        return if (order == orderId) values else emptyList()
    }
}

/** The field of [form] named [name], or null when the form has none. */
fun findField(form: FormDefinition, name: String): FieldFilter? = FormFields.findField(form, name)

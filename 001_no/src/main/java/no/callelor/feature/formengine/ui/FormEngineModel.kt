package no.callelor.feature.formengine.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FieldFilter
import no.callelor.common.Logger
import no.callelor.common.SlimFeature
import no.callelor.feature.formengine.FormFields
import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormEngineTypes

/** One field of the open form: its definition, the value as entered, and whether it is missing. */
data class FormFieldValue(
    val field: FieldFilter,
    val value: String,
    val missing: Boolean = false,
) {
    val label: String get() = this.field.name
    val required: Boolean get() = this.field.required
}

/** What the form shows: loading, the form and its fields, or why it could not be loaded. */
sealed interface FormEngineState {
    data object Loading : FormEngineState

    data class Form(
        val feature: Feature,
        val title: String,
        val fields: List<FormFieldValue>,
        val readOnly: Boolean,
        val saving: Boolean = false,
        val saved: Boolean = false,
        val saveError: String? = null,
    ) : FormEngineState {
        /** True while a required field has no value. */
        val hasMissing: Boolean get() = fields.any { it.missing }
    }

    data class Failed(val message: String) : FormEngineState
}

/**
 * The state of one open form: it loads the feature of [formTypes] from [repository] in [scope],
 * keeps the values as they are entered, checks the required fields and saves the feature back.
 * Hidden fields are not shown, but their values are saved unchanged.
 */
open class FormEngineModel(
    private val repository: FormEngineRepository,
    val formTypes: FormEngineTypes,
    private val scope: CoroutineScope,
) {
    private val logTag = "FormEngineModel"

    private val _state = MutableStateFlow<FormEngineState>(FormEngineState.Loading)
    val state: StateFlow<FormEngineState> = _state.asStateFlow()

    /** The last feature saved from this form, as the repository received it. */
    var savedFeature: SlimFeature? = null
        private set

    init {
        load()
    }

    fun load() {
        _state.value = FormEngineState.Loading
        scope.launch {
            _state.value = try {
                val feature = repository.loadFeature(formTypes)
                FormEngineState.Form(
                    feature = feature,
                    title = feature.template.name.ifBlank { feature.geometry.name },
                    fields = feature.geometry.fields.filterNot { it.isHidden }.map { field ->
                        FormFieldValue(field, FormFields.readValue(field, feature.attributes.fields).orEmpty())
                    },
                    // A locked template can be read but not changed.
                    readOnly = formTypes.readOnly || feature.template.locked,
                )
            } catch (e: Exception) {
                Logger.e(logTag, "Could not load the form", e)
                FormEngineState.Failed(e.message ?: e.toString())
            }
        }
    }

    /** Sets the value of the field with [fieldId]; a field that gets a value is no longer missing. */
    fun onValueChange(fieldId: Int, value: String) {
        _state.update { state ->
            if (state !is FormEngineState.Form || state.readOnly) return@update state
            state.copy(
                fields = state.fields.map {
                    if (it.field.id == fieldId) it.copy(value = value, missing = it.missing && value.isBlank()) else it
                },
                saved = false,
                saveError = null,
            )
        }
    }

    /**
     * Marks the required fields that have no value; returns true when there is none, so the form
     * may be saved.
     */
    fun validate(): Boolean {
        val state = _state.value as? FormEngineState.Form ?: return false
        val checked = state.fields.map { it.copy(missing = it.required && it.value.isBlank()) }
        _state.value = state.copy(fields = checked)
        return checked.none { it.missing }
    }

    /** Checks the required fields and, when all have a value, saves the feature with the entered values. */
    fun save() {
        val state = _state.value as? FormEngineState.Form ?: return
        if (state.readOnly || state.saving) return
        if (!validate()) return
        val feature = toSlimFeature(_state.value as FormEngineState.Form)
        _state.value = (_state.value as FormEngineState.Form).copy(saving = true, saveError = null)
        scope.launch {
            try {
                repository.saveFeature(formTypes, feature)
                savedFeature = feature
                _state.update { (it as? FormEngineState.Form)?.copy(saving = false, saved = true) ?: it }
            } catch (e: Exception) {
                Logger.e(logTag, "Could not save the form", e)
                _state.update { (it as? FormEngineState.Form)?.copy(saving = false, saveError = e.message ?: e.toString()) ?: it }
            }
        }
    }

    /**
     * The feature with the entered values. Each value keeps the kind it was loaded with (number,
     * whole number or text) where the entered text reads as that kind; an emptied field is left out.
     */
    private fun toSlimFeature(state: FormEngineState.Form): SlimFeature {
        val loaded = state.feature.attributes.fields.associateBy { it.fieldId }
        val edited = state.fields.associateBy { it.field.id }
        val values = state.feature.geometry.fields.mapNotNull { field ->
            val entry = edited[field.id] ?: return@mapNotNull loaded[field.id]
            val text = entry.value.trim()
            if (text.isEmpty()) return@mapNotNull null
            val old = loaded[field.id]
            when {
                old?.longValue != null && text.toLongOrNull() != null -> AttributeValue(fieldId = field.id, longValue = text.toLong())
                old?.doubleValue != null && text.toDoubleOrNull() != null -> AttributeValue(fieldId = field.id, doubleValue = text.toDouble())
                else -> AttributeValue(fieldId = field.id, stringValue = entry.value)
            }
        }
        return state.feature.copy(attributes = FeatureAttributes(values)).toSlimFeature()
    }
}

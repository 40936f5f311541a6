package no.callelor.feature.admin.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FormField
import no.callelor.ui.field.FieldPatterns

/** The state of an admin edit form: its fields, the ones that fail their check, and the save. */
data class AdminEditState(
    val loading: Boolean = true,
    val fields: List<FormField> = emptyList(),
    val invalid: Set<FieldType> = emptySet(),
    val saving: Boolean = false,
    val saved: Boolean = false,
    val deleted: Boolean = false,
    val error: String? = null,
) {
    fun value(type: FieldType): String = fields.firstOrNull { it.type == type }?.value.orEmpty()
}

/**
 * An admin edit form over one entry (an organisation, a team or a member): it loads the entry's
 * fields in [scope], keeps the entered values, checks them and saves. A required field must have a
 * value; an organisation number has 9 digits, a postal code 4, an e-mail address and a mobile number their usual forms.
 */
abstract class AdminEditStateHolder(private val scope: CoroutineScope) {
    private val logTag = "AdminEditStateHolder"

    private val _state = MutableStateFlow(AdminEditState())
    val state: StateFlow<AdminEditState> = _state.asStateFlow()

    /** The fields of the entry, with its current values (empty for a new entry). */
    protected abstract suspend fun loadFields(): List<FormField>

    /** Saves the entered values. */
    protected abstract suspend fun save(values: AdminEditState)

    /** Whether the entry can be deleted (an existing one whose editor deletes). */
    open val canDelete: Boolean get() = false

    /** Deletes the entry. */
    protected open suspend fun delete() {}

    protected fun load() {
        scope.launch {
            _state.value = try {
                AdminEditState(loading = false, fields = loadFields())
            } catch (e: Exception) {
                Logger.e(logTag, "Could not load the entry", e)
                AdminEditState(loading = false, error = e.message ?: e.toString())
            }
        }
    }

    fun onValueChange(type: FieldType, value: String) {
        _state.update { state ->
            state.copy(
                fields = state.fields.map { if (it.type == type) it.copy(value = value) else it },
                invalid = state.invalid - type,
                saved = false,
            )
        }
    }

    /** Marks the fields that fail their check; true when none does. */
    fun validate(): Boolean {
        val state = _state.value
        val invalid = state.fields.filterNot(::isValid).map { it.type }.toSet()
        _state.value = state.copy(invalid = invalid)
        return invalid.isEmpty()
    }

    fun onSave() {
        if (_state.value.saving || _state.value.fields.isEmpty() || !validate()) return
        val values = _state.value
        _state.value = values.copy(saving = true, error = null)
        scope.launch {
            try {
                save(values)
                _state.update { it.copy(saving = false, saved = true) }
            } catch (e: Exception) {
                Logger.e(logTag, "Could not save the entry", e)
                _state.update { it.copy(saving = false, error = e.message ?: e.toString()) }
            }
        }
    }

    fun onDelete() {
        if (_state.value.saving || !canDelete) return
        _state.update { it.copy(saving = true, error = null) }
        scope.launch {
            try {
                delete()
                _state.update { it.copy(saving = false, deleted = true) }
            } catch (e: Exception) {
                Logger.e(logTag, "Could not delete the entry", e)
                _state.update { it.copy(saving = false, error = e.message ?: e.toString()) }
            }
        }
    }

    private fun isValid(field: FormField): Boolean {
        val value = field.value.trim()
        if (value.isEmpty()) return !field.required
        return when (field.type) {
            FieldType.OrgNo -> value.matches(Regex("\\d{9}"))
            FieldType.PostalCode -> value.matches(Regex("\\d{4}"))
            FieldType.Email -> FieldPatterns.emailPattern.matcher(value).matches()
            FieldType.Mobile -> FieldPatterns.phonePattern.matcher(value).matches()
            else -> true
        }
    }
}

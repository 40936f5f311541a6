package no.callelor.ui.validation

/** State of a form field's input: not checked yet, missing though required, shown but not editable, or accepted. */
enum class ValidationState {
    None,
    Required,
    ReadOnly,
    Ok,
}

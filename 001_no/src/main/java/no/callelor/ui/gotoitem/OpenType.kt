package no.callelor.ui.gotoitem

/**
 * Where a GoToItem row leads: a screen of the app, or an outside page, which the row marks with
 * the external-link icon.
 */
enum class OpenType {
    Local,
    External,
}

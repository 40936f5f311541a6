package no.callelor.feature.edit.data

/**
 * The source the feature editor is bound to in the desktop module. The program only binds it as a
 * singleton: no caller reads a member of it yet, so it declares none.
 */
class EditFeatureSource

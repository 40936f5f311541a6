/*
 * Declares an empty class with no members or behaviour.
 */
package no.callelor.ui.field

class FieldPlaceholder {

}

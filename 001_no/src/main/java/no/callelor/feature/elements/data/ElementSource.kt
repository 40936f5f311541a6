package no.callelor.feature.elements.data

/**
 * The source of a feature's elements. The program names it only as the type of two Kodein type
 * keys (TypedHolder07, TypedHolder72): no caller reads a member of it, so it declares none.
 */
interface ElementSource

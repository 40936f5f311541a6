package no.callelor.common.model.entry

/**
 * An entry of the common model. The program names it only as the type of a Kodein type key
 * (TypedHolder17): no caller reads a member of it, so it declares none.
 */
interface CommonModelEntry

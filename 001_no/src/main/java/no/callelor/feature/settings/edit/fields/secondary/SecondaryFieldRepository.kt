package no.callelor.feature.settings.edit.fields.secondary

/**
 * The repository of the secondary fields of a settings edit form. The program names it only as the
 * type of a Kodein type key (SecondaryFieldRepositoryBindingProvider): no caller reads a member of
 * it, so it declares none.
 */
interface SecondaryFieldRepository

package no.callelor.feature.settings.edit.fields.tertiary

/**
 * The repository of the tertiary fields of a settings edit form. The program names it only as the
 * type of a Kodein type key (TertiaryFieldRepositoryBindingProvider): no caller reads a member of
 * it, so it declares none.
 */
interface TertiaryFieldRepository

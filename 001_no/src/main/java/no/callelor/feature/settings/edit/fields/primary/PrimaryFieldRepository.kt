package no.callelor.feature.settings.edit.fields.primary

/**
 * The repository of the primary fields of a settings edit form. The program names it only as the
 * type of a Kodein type key (PrimaryFieldRepositoryBindingProvider): no caller reads a member of it,
 * so it declares none.
 */
interface PrimaryFieldRepository

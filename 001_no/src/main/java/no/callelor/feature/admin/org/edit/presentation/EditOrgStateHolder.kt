package no.callelor.feature.admin.org.edit.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import appresources.AppStrings
import appresources.organizationTitle
import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Org
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FormField
import no.callelor.feature.admin.edit.AdminEditForm
import no.callelor.feature.admin.edit.AdminEditState
import no.callelor.feature.admin.edit.AdminEditStateHolder
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.common.model.session.AuthSession
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.compose.rememberInstance

/** The organisations an admin edits: one by its number, and saving one. */
interface OrgRepository {
    suspend fun getOrganization(orgNum: String?): Org?

    suspend fun saveOrganization(org: Org)
}

/**
 * The organisations of the admin data: a null number is the organisation the admin works in. The
 * backend keeps one city line, so the postal code and city are saved together in it.
 */
class AdminOrgRepository(private val source: FeatureAdSource) : OrgRepository {
    override suspend fun getOrganization(orgNum: String?): Org? =
        if (orgNum == null) source.getOrganization() else source.getAllOrganization().orgs.firstOrNull { it.orgNum == orgNum }

    override suspend fun saveOrganization(org: Org) {
        val city = listOf(org.postalCode, org.postalCity).filter { it.isNotBlank() }.joinToString(" ")
        source.saveOrganization(org.orgNum, org.name, org.email, "", org.address, city)
    }
}

/**
 * The edit form of an organisation ([orgId], null for a new one): number, name, e-mail, address,
 * postal code and city. All are required; the number of an existing organisation cannot change.
 */
open class EditOrgStateHolder(
    private val repository: OrgRepository,
    scope: CoroutineScope,
    private val orgId: String?,
) : AdminEditStateHolder(scope) {

    init {
        load()
    }

    override suspend fun loadFields(): List<FormField> {
        val org = orgId?.let { repository.getOrganization(it) }
        return fields(org)
    }

    override suspend fun save(values: AdminEditState) {
        repository.saveOrganization(
            Org(
                orgNum = values.value(FieldType.OrgNo).trim(),
                name = values.value(FieldType.Name).trim(),
                email = values.value(FieldType.Email).trim(),
                address = values.value(FieldType.Address).trim(),
                postalCode = values.value(FieldType.PostalCode).trim(),
                postalCity = values.value(FieldType.PostalCity).trim(),
            )
        )
    }

    /** The form's layout: the fields of an organisation, filled from [org] when there is one. */
    companion object {
        fun fields(org: Org?): List<FormField> = listOf(
            FormField(FieldType.OrgNo, org?.orgNum.orEmpty(), disabled = org != null),
            FormField(FieldType.Name, org?.name.orEmpty()),
            FormField(FieldType.Email, org?.email.orEmpty()),
            FormField(FieldType.Address, org?.address.orEmpty()),
            FormField(FieldType.PostalCode, org?.postalCode.orEmpty()),
            FormField(FieldType.PostalCity, org?.postalCity.orEmpty()),
        )
    }
}

/** The organisation form of [holder], its fields in the order of [layout], under a top bar whose back arrow leaves it. */
@Composable
fun EditOrgScreen(holder: EditOrgStateHolder, readOnly: Boolean, onBack: (() -> Unit)?, layout: EditOrgStateHolder.Companion) {
    val session by rememberInstance<AuthSession>()
    ScreenScaffold(title = stringResource(AppStrings.organizationTitle), onBack = { session.back() }) {
        AdminEditForm(holder, readOnly, onBack, order = layout.fields(null).map { it.type })
    }
}

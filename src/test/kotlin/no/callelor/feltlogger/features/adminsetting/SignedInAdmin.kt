/*
 * Sets up a signed-in admin for tests on a NativeTestRig. It runs the activation-code sign-in
 * against the rig's go storage, then builds the admin data source, a syncer over it, and a
 * UserDataSource whose state is set to logged in. Fields are built in declaration order, so source
 * exists before syncer, and syncer exists before the user's credential remover receives it.
 */
package no.callelor.feltlogger.features.adminsetting

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.account.AccountType
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.cleanup.CredentialRemover
import no.callelor.feltlogger.datasources.auth.FeltLoggUserMapper
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.NoContractorRole
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.GoAdminSettingImpl
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.feature.common.datasource.DefaultFeatureDataSource
import no.callelor.library.store.core.StoreConfigLoader
import no.callelor.library.store.data.local.FeltBoksStore

/**
 * What the admin screens' tests share: Kari Hogstad (+4790000001), admin of the stand-in's organisation 912345678,
 * signed in to it; the admin pages' [source] and [syncer] over it, and the FeltLogg [user] showing her logged in.
 */
internal class SignedInAdmin(rig: NativeTestRig) {
    /**
     * runBlocking makes construction wait until the sign-in has finished.
     */
    val source: GoAdminSettingImpl = runBlocking {
        val rpc = rig.go.storage
        rpc.requestActivationCode("+4790000001")
        // The code is read from the last line of sms-outbox.txt in the rig's folder, as the text
        // after that line's last space. For example, a line ending in " 123456" gives 123456.
        val code = File(rig.folder, "sms-outbox.txt").readLines().last().substringAfterLast(' ').toLong()
        rpc.validateActivationCode("+4790000001", code)
        // The feature data source gets its access token before it is passed to the admin source.
        GoAdminSettingImpl(rig.go, DefaultFeatureDataSource().apply { setAccessToken("session") }, rig.texts)
    }
    /**
     * Reads and writes the organisation's settings through source, so both see the same signed-in
     * session.
     */
    val syncer = AdminSyncer(source)
    val user = UserDataSource(
        AuthenticationService(rig.go), WorkerTriggerImpl(MutableSharedFlow<WorkerEvent>()), FeltLoggUserMapper(), rig.appScope,
        CredentialRemover(
            UserRepository(rig.db.settingsQueries), FeltBoksStore(StoreConfigLoader(File(rig.folder, "stores"))),
            AuthService(rig.db.settingsQueries, SkogdataClient(rig.go), rig.jobSource(), GOAuthenticationService(rig.callbacks), rig.appScope),
            syncer,
        ),
    ).apply {
        // The state is set directly rather than through a login flow, so user reads as logged in
        // at once, with no contractor role.
        mutableState.value = LoggedIn("+4790000001", "Kari", "Hogstad", "kari@nordli-skog.no", AccountType.MobileNumber, false, NoContractorRole)
    }
}

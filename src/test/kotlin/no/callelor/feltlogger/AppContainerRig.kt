package no.callelor.feltlogger

import io.github.aakira.napier.Napier
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeout
import kotlin.test.assertEquals
import no.callelor.common.model.ModelResult
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.di.getAppModule
import no.callelor.feltlogger.features.job.cache.PickJobRepository
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.Search
import no.callelor.feltlogger.features.job.model.Searching
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The program's own container (the app module, as Main.kt starts it) over a [NativeTestRig]'s folder, for the tests of
 * the screens that the job menu opens. [close] ends what the container started, then the rig.
 */
class AppContainerRig(prefix: String) : AutoCloseable {
    val rig = NativeTestRig(prefix)
    private val oldHome = System.getProperty("user.home")
    val di: DirectDI

    init {
        // The app's folders (databases, DataStores, the native side's folder) go to the rig's folder.
        System.setProperty("user.home", rig.folder.path)
        di = DI { import(getAppModule()) }.direct
    }

    /** Logs in to the seed's client Dalen Skogeierlag SA as the seed's SkogData user, through the program's AuthService. */
    suspend fun logInToDalen() {
        di.instance<AuthService>().queryAssignmentCount("nordli.drift", "dalen-2026", "987654321", true)
    }

    /** Logs in to FeltLogg as [phone] with the code the stand-in texted, through the program's UserDataSource, until [firstName] is logged in. */
    suspend fun logInAs(phone: String, firstName: String) {
        val user = di.instance<UserDataSource>()
        user.sendOtp(phone, AccountType.MobileNumber)
        val code = rig.folder.walk().first { it.name == "sms-outbox.txt" }.readLines().last().substringAfterLast(' ')
        assertEquals(ValidationResult.Success, user.validateActivationCode(phone, code, AccountType.MobileNumber))
        user.state.awaitFirst { it is LoggedIn && it.firstName == firstName }
    }

    /** Logs Kari Hogstad (the seed's organisation admin) in through the program's login, as far as the admin calls' session. */
    suspend fun logInKari() {
        logInAs("+4790000001", "Kari")
        // The app scope hands the signed-in user to the admin calls' session right after.
        withTimeout(10_000) { while (!di.instance<FeatureDataSource>().hasSession()) delay(20) }
    }

    /** Saves the seed's order [orderId] of Dalen as a job and makes it the open job. */
    suspend fun openJob(
        orderId: String = "CO-2026-0141", serviceType: DeviationStatus = DeviationStatus.Produced, message: String = "",
        role: HarvestRole = HarvestRole.NotSet,
    ) {
        val jobs = di.instance<SkogdataJobSource2>()
        jobs.saveJob(
            JobDb(orderId, "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141", "DAL-03",
                message, 1L, role, serviceType, false, false, false)
        )
        jobs.setActiveJob(orderId, "987654321")
    }

    /** Adds the seed's order [orderId] as a user does: the job list's search for 'Dalen', then the order's hit. */
    suspend fun addFromSearch(orderId: String) {
        // The client the job list shows first (the list sets it as it opens, before the user can search).
        di.instance<SettingsRepository>().setSelectedClientOrgNum("987654321")
        val search = di.instance<PickJobRepository>()
        search.handleIntent(Search("Dalen"))
        fun hits(state: ModelResult<*>) = ((state.dataOrNull as? JobPickerState)?.searchState as? Searching)?.searchResult?.dataOrNull?.groups
        val hit = search.observeJobs().awaitFirst { state -> hits(state).orEmpty().any { it.item.orderId == orderId } }
        search.handleIntent(hits(hit)!!.single { it.item.orderId == orderId }.action)
        di.instance<SkogdataJobSource2>().currentJobFlow.awaitFirst { it?.orderId == orderId }
    }

    override fun close() {
        try {
            // What the main view model started runs in the app scope: it ends before the folder goes.
            runBlocking { di.instance<AppScope>().scope.coroutineContext.job.cancelAndJoin() }
            // The stand-in's receiver calls this container's callbacks: it stops before they go.
            di.instance<GoNativeBridge>().stopGnssReceiver()
            // The module's Logger added its log.db forwarder to Napier: it goes with the folder.
            Napier.takeLogarithm()
            // A line already on its way to log.db (the GNSS receiver logs its start from GlobalScope)
            // is written before the folder goes.
            Thread.sleep(300)
        } finally {
            System.setProperty("user.home", oldHome)
            rig.close()
        }
    }
}

/** The flow's first value that [predicate] takes, within a minute; else fails naming the last value it saw. */
suspend fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean): T {
    var last: Any? = "nothing"
    return withTimeoutOrNull(60_000) { onEach { last = it }.first(predicate) }
        ?: throw AssertionError("no matching value within a minute; last: $last")
}

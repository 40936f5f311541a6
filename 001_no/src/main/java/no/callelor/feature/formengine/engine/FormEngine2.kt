package no.callelor.feature.formengine.engine

import app.resources.OptionalHolder
import app.resources.defaultServiceIcon
import commonresources.CommonStrings
import commonresources.forwarder
import commonresources.harvester
import java.util.concurrent.ConcurrentHashMap
import no.callelor.common.model.source.DataSource
import org.jetbrains.compose.resources.DrawableResource
import resources.Drawables
import resources.logo

/**
 * What the form engine knows of each client organisation: which of the client's reports and forms
 * it handles, read from the features the client has enabled (the names the service lists for an
 * org number, as CacheRepository fetches them).
 *
 * The per-org data is kept once for the program, so the checks callers make on the class itself
 * ([isEnabled], [c], [d]) and those made on an instance read the same clients. An org whose
 * features were never fetched is unknown: every check is false for it until [updateClient] runs.
 */
class FormEngine2(private val dataSource: DataSource) {

    /** True when the org's production is all reported as produced and forwarded (see [d]). */
    fun skipsProductionCheck(orgNum: String): Boolean = d(orgNum)

    /** True when the org's work order is signed as a PDF report (see [c]). */
    fun supportsPdfReport(orgNum: String): Boolean = c(orgNum)

    /** True while a form of the order has been opened and not yet saved (see [formOpened]). */
    fun hasPendingForms(orderId: String): Boolean = openForms[orderId]?.get()?.let { it > 0 } == true

    /**
     * The org's instruction link. What this program gets of an org (its feature names) carries no
     * link, so no org has one yet and the job info screen leaves its link row out.
     */
    fun linkFor(orgNum: String): String? = null

    /** True when the form engine has the client's data: its features have been fetched. */
    fun isSupported(orgNum: String): Boolean = clients.containsKey(orgNum)

    /** True when the client has enabled at least one feature for the contractor. */
    fun hasAccess(orgNum: String): Boolean = clients[orgNum]?.isNotEmpty() == true

    /**
     * The client's logo: the app's logo for its own (Callelor) clients, the common service icon for
     * clients whose jobs come from Skogdata.
     */
    fun icon(orgNum: String, isSkogdata: Boolean): DrawableResource =
        if (isSkogdata) OptionalHolder.defaultServiceIcon else Drawables.logo

    /** The logo shown on the client's login screen; the same as [icon]. */
    fun clientIcon(orgNum: String, isSkogdata: Boolean): DrawableResource = icon(orgNum, isSkogdata)

    /**
     * The job's name in the user's language: the machine roles a job is named by (harvester,
     * forwarder) are looked up in the app's texts; any other name is shown as given.
     */
    suspend fun localize(name: String): String = when (name.trim().lowercase()) {
        "harvester" -> dataSource.get(CommonStrings.harvester)
        "forwarder" -> dataSource.get(CommonStrings.forwarder)
        else -> name
    }

    companion object {
        private const val MANUAL_REPORT = "prodForw"
        private const val EVERYTHING_PRODUCED_AND_FORWARDED = "everythingProdForw"
        private const val WORK_ORDER = "workOrder"

        /** Order id to the number of the order's forms opened and not yet saved. */
        private val openForms = ConcurrentHashMap<String, java.util.concurrent.atomic.AtomicInteger>()

        /** A form of the order was opened for editing. */
        fun formOpened(orderId: String) {
            openForms.getOrPut(orderId) { java.util.concurrent.atomic.AtomicInteger() }.incrementAndGet()
        }

        /** A form of the order was saved: it is no longer pending. */
        fun formSaved(orderId: String) {
            openForms[orderId]?.updateAndGet { (it - 1).coerceAtLeast(0) }
        }

        /** Org number to the names of the features the client has enabled. */
        private val clients = ConcurrentHashMap<String, Set<String>>()

        /**
         * Keeps the features the service lists for the client; a later fetch replaces the earlier
         * one. Names are kept as given (the service's spellings differ in case).
         */
        fun updateClient(orgNum: String, features: Collection<String>) {
            clients[orgNum] = features.toSet()
        }

        private fun has(orgNum: String, feature: String): Boolean = clients[orgNum]?.contains(feature) == true

        /** True when the client lets the crew report produced and forwarded volumes by hand. */
        fun isEnabled(orgNum: String): Boolean = has(orgNum, MANUAL_REPORT)

        /** True when the client takes all production as produced and forwarded, so no production check is made. */
        fun d(orgNum: String): Boolean = has(orgNum, EVERYTHING_PRODUCED_AND_FORWARDED)

        /** True when the client's work order is signed, and a PDF of it is required. */
        fun c(orgNum: String): Boolean = has(orgNum, WORK_ORDER)
    }
}

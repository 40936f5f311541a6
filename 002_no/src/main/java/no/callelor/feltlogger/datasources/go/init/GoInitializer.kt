/*
 * Starts the native side lazily and hands out the RPC client only after that start has succeeded.
 * Every accessor for the client goes through getStorage, which runs ensureInitialized first.
 * ensureInitialized calls the bridge's initAndStart with the folder, release type, environment and
 * version code from GoInitData. It also passes the config string read from the data source at that
 * moment. Success sets a flag and publishes true on initFlow. Failure logs and throws
 * ApiException, and because the flag stays false, the next access tries the start again.
 */
package no.callelor.feltlogger.datasources.go.init

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.callelor.feltlogger.pickup.ReportStateFile
import no.callelor.common.Logger
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.service.ApiException
import no.callelor.service.ErrorMessages
import app.resources.DefaultHolder
import resources.getGoInitFailed

class GoInitializer(
    private val initData: GoInitData,
    private val bridge: GoNativeBridge,
    private val configProvider: DataSource,
    storage: GoRpcClient
) {

    private val logTag = "InitFeltLoggGo"

    /**
     * Set only after a successful start, and read and written only inside the synchronized
     * ensureInitialized.
     */
    private var initialized = false
    /**
     * Starts false and becomes true once, after the first successful start; nothing here sets it
     * back to false.
     */
    private val initStateMutable = MutableStateFlow(false)

    val initFlow: StateFlow<Boolean> = initStateMutable.asStateFlow()
    fun getStorage(): GoRpcClient {
        ensureInitialized()
        return client
    }

    private val client = storage

    /** The RPC client under the other names callers use; each starts the native side first, as getStorage does. */
    val storage: GoRpcClient
        @JvmName("storageClient") get() = getStorage()
    val remote: GoRpcClient
        @JvmName("remoteClient") get() = getStorage()
    val service: GoRpcClient
        @JvmName("serviceClient") get() = getStorage()
    fun apiClient(): GoRpcClient = getStorage()
    fun rpcClient(): GoRpcClient = getStorage()
    fun client(): GoRpcClient = getStorage()
    fun getRemote(): GoRpcClient = getStorage()
    fun getRpcClient(): GoRpcClient = getStorage()

    /**
     * Synchronized so that two threads cannot both call initAndStart; the second thread waits,
     * then finds initialized already true and returns.
     */
    @Synchronized
    private fun ensureInitialized() {
        if (!initialized) {
            Logger.info(
                logTag,
                "Init and start FeltLogg"
            )
            val res = bridge.initAndStart(
                folder = initData.folder,
                releaseType = initData.releaseType,
                environment = initData.environment,
                version = initData.versionCode,
                config = configProvider.current().config()
            )
            if (res.isFailure()) {
                Logger.error(
                    logTag,
                    "FeltLoggGo failed to initialize ${this}: Failure: ${res.failure()}"
                )
                // Thrown before the flag is set, so the caller of any client accessor gets this
                // exception and a later call retries the whole start.
                throw ApiException(res.failure())
            }
            if (!res.isFailure()) {
                Logger.info(
                    logTag,
                    "Init arcGIS success: ${ReportStateFile.summary()}"
                )
                Logger.info(
                    logTag,
                    "Mobile GO initialized"
                )
                initialized = true
                initStateMutable.value = true
            }
        }
    }

    /**
     * Returns null when the start succeeds now or already succeeded earlier, and otherwise returns
     * text describing why it failed.
     */
    suspend fun resolveErrorMessage(): String? {
        return try {
            ensureInitialized()
            return null
        } catch (ex: Exception) {
            // Maps the exception to a message. When that message contains the bitbucket fetch
            // failure, it is replaced by the init-failed string from the data source. When no
            // message is mapped, the exception's own message is used, which may itself be null.
            return ErrorMessages.messageOf(ex)?.let {
                if (it.contains("unable to fetch bitbucket.org")) {
                    configProvider.getString(DefaultHolder.getGoInitFailed())
                } else it
            } ?: ex.message
        }
    }
}

// Stand-in for the shortened names of kotlinx.coroutines statics: ag = Dispatchers
// (a = Default, b = Main, d = IO), bi.a() = SupervisorJob().
package kotlinx.coroutines

object ag {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun b(): MainCoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun d(): CoroutineDispatcher = Dispatchers.IO
}

object bi {
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob()
}

package no.callelor.feature.contactsupport

/** What the program tells support about itself: its title, its log files and the state of the machine it runs on. */
interface ContactSupportProvider {
    fun getAppTitle(): String

    fun getLogFilePath(): String

    fun getPanicFilePath(): String

    /** Name and value of each fact about the program, the machine and the current job. */
    suspend fun collectDiagnostics(): List<Pair<String, String>>
}

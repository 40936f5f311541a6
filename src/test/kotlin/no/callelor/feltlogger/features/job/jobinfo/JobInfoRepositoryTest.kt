package no.callelor.feltlogger.features.job.jobinfo

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.job.export.HeaderItem
import no.callelor.feltlogger.features.job.export.JobMenuItem
import no.callelor.feltlogger.features.job.export.MessageItem
import org.kodein.di.instance

/** The rows of the job info screen for the open job, as the program's container builds its repository. */
class JobInfoRepositoryTest {

    private val app = AppContainerRig("jobinfo")

    @AfterTest
    fun cleanUp() = app.close()

    private suspend fun rows(): List<JobMenuItem> = withTimeout(60_000) {
        app.di.instance<JobInfoRepository>().observeJobInfo().first { it is ModelResult.Success }.dataOrNull!!.items
    }

    @Test
    fun theDescriptionHeaderAndMessageShowOnlyForAJobWithAMessage() = runBlocking {
        app.openJob("CO-2026-0141", message = "Kjør utenom myra i sør")
        val withMessage = rows()
        val at = withMessage.indexOf(MessageItem("Kjør utenom myra i sør"))
        assertTrue(at > 0 && withMessage[at - 1] is HeaderItem, "rows: $withMessage")

        app.openJob("CO-2026-0157", message = "")
        val without = rows()
        assertTrue(without.none { it is MessageItem }, "rows: $without")
        // Only the description header and the message went: the other rows stay as they were.
        assertEquals(withMessage.size - 2, without.size)
        assertEquals(withMessage.count { it is HeaderItem } - 1, without.count { it is HeaderItem })
    }
}

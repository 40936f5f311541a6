/*
 * Drives the work order signing screen through the repository the rig's container builds. Each
 * test logs in, opens a job and waits on the repository's results for a Success. It sends the
 * button's intent back through handleIntent, then waits for a later Success whose button is
 * disabled. The stored signature is then read through a WorkOrderService built over the
 * container's client. The rig is closed after every test, so one test's signing is not seen by the
 * next.
 */
package no.callelor.feltlogger.features.job.signing

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.features.job.action3.SignAsForwarder
import no.callelor.feltlogger.features.job.action3.SignAsHarvester
import org.kodein.di.instance

/**
 * The work order screen of the seed's open job (its instruction file, an organisation that requires signing), as the
 * program's container builds its repository, signing through to the native stand-in.
 */
class SignWorkOrderRepositoryTest {

    private val app = AppContainerRig("signwo")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theHarvesterSignsTheFetchedWorkOrderAndTheButtonThenTurnsOff() = runBlocking {
        app.logInToDalen()
        // The seed's order holds its work order instruction among its attachments, where the screen fetches it from.
        app.openJob()
        val repository = app.di.instance<SignWorkOrderRepository>()

        // The predicate admits only Success, so dataOrNull is non-null at this point and the first
        // loaded state is the unsigned one.
        val unsigned = repository.results.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        val intent = unsigned.button.intent
        assertTrue(unsigned.button.enabled && intent is SignAsHarvester, "button: ${unsigned.button}")
        // The intent names the seed's organisation and open order, with admin disabling off. These
        // are the same values the stored signature is checked against below.
        assertEquals(Triple("987654321", "CO-2026-0141", false), Triple(intent.orgNum, intent.orderID, intent.isWorkOrderDisabledForAdmin))

        repository.handleIntent(intent)

        // Waiting for a disabled button, rather than the next Success, skips any further unsigned
        // states the flow may emit before the signing lands.
        val signed = repository.results.awaitFirst { it is ModelResult.Success && !it.dataOrNull!!.button.enabled }.dataOrNull!!
        // The id is unchanged, so the disabled state belongs to the same work order and not to a
        // different one.
        assertEquals(unsigned.id, signed.id)
        // The "p" query is the one the forwarder test expects to stay unaccepted, so here it reads
        // the harvester's signature on the intent's file.
        val stored = WorkOrderService(app.di.instance()).checkInstructionSigned("987654321", "CO-2026-0141", intent.filename, "p")
        assertTrue(stored.isAccepted)
    }

    @Test
    fun theForwarderSignsTheWorkOrderOfAnOrderForBothMachinesAsForwarder() = runBlocking {
        app.logInToDalen()
        // This order covers both machines, and the job is opened with the Forwarder role, so the
        // screen offers SignAsForwarder.
        app.openJob("CO-2026-0157", DeviationStatus.ProducedAndForwarded, role = HarvestRole.Forwarder)
        val repository = app.di.instance<SignWorkOrderRepository>()

        val intent = repository.results.awaitFirst { it is ModelResult.Success }.dataOrNull!!.button.intent
        assertTrue(intent is SignAsForwarder && intent.filename.endsWith("Arbeidsinstruks CO-2026-0157.pdf"), "intent: $intent")
        repository.handleIntent(intent)

        repository.results.awaitFirst { it is ModelResult.Success && !it.dataOrNull!!.button.enabled }
        val service = WorkOrderService(app.di.instance())
        // The forwarder's signature is stored under "f". The "p" query on the same file stays
        // unaccepted, so signing as forwarder does not also sign for the harvester.
        assertTrue(service.checkInstructionSigned("987654321", "CO-2026-0157", intent.filename, "f").isAccepted)
        assertFalse(service.checkInstructionSigned("987654321", "CO-2026-0157", intent.filename, "p").isAccepted)
    }
}

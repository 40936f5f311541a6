/*
 * Logs in, opens the job and takes the JobViewModel's first successful state, which must list no
 * incidents. It then fills the Title field on the form that the add button's FormEngine
 * destination opens, saves it and waits for the saved flag. A fresh JobViewModel must then list
 * exactly that incident, and opening the incident's form must show the title again.
 */
package no.callelor.feltlogger.features.job.incidents

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.formengine.ui.FormEngineState
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.formengine.FormEngineViewModel
import no.callelor.feltlogger.features.job.fetch2.JobViewModel
import org.kodein.di.instance

/**
 * The open job's incidents as the job menu's Incidents destination shows them: an incident filled in on the form its add
 * button opens is saved at the native stand-in for the order, is then listed, and tapping it opens it with its value.
 */
class IncidentsFormTest {

    private val app = AppContainerRig("incidents")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun anIncidentAddedOnTheFormIsListedAndOpensWithItsValue() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val screen = app.di.instance<JobViewModel>()
        val empty = screen.state.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        assertEquals(emptyList(), empty.incidentList)

        val addForm = (empty.buttonAdd.intent.destination as FormEngine).formEngineDefinition
        // Gets a FormEngineViewModel from the container, built with the add form's definition as
        // its argument.
        val add = app.di.instance<FormEngineTypes, FormEngineViewModel>(arg = addForm).model
        // Skips Loading states; the cast fails if the first later state is not a Form.
        val form = add.state.awaitFirst { it !is FormEngineState.Loading } as FormEngineState.Form
        // The field is found by its label, and its id is used to set the value.
        add.onValueChange(form.fields.first { it.label == "Title" }.field.id, "Stein i vegen")
        add.save()
        // Waits until the form reports the save as done before moving on.
        add.state.awaitFirst { it is FormEngineState.Form && it.saved }
        // The first screen model is disposed before a new one is taken from the container for the
        // listing.
        screen.onDispose()

        // Waits for a non-empty incident list; a state without data counts as zero incidents.
        val listed = app.di.instance<JobViewModel>().state.awaitFirst { (it.dataOrNull?.incidentList?.size ?: 0) > 0 }.dataOrNull!!
        val incident = listed.incidentList.single()
        assertEquals("Stein i vegen", incident.title)
        // Opens the form from the listed incident's own destination, not from the add form.
        val open = app.di.instance<FormEngineTypes, FormEngineViewModel>(arg = (incident.intent.destination as FormEngine).formEngineDefinition).model
        val opened = open.state.awaitFirst { it !is FormEngineState.Loading } as FormEngineState.Form
        assertEquals("Stein i vegen", opened.fields.first { it.label == "Title" }.value)
    }
}

/*
 * Fetches texts from a data source and turns an attachment and a feature bundle into a list-based
 * UI model. buildUiModel puts one CurrentFeature header first, whose action navigates to a
 * form-engine destination. It then adds one PdfFeature per attachment entry, newest first. Every
 * method is a suspend call, so callers must run them in a coroutine.
 */
package no.callelor.feltlogger.features.job.forestfire

import app.resources.DefaultHolder
import app.resources.editTextRequest
import app.resources.addTextRequest
import app.resources.RequestFactory
import app.resources.editConsultation
import app.resources.forestFire
import resources.newConsultation
import sharedresources.SharedHolder
import sharedresources.orderTitle
import no.callelor.common.Attachment
import no.callelor.common.Entry
import no.callelor.common.model.source.DataSource
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.common.FeatureBundle as Feature
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.library.feature.common.format.DateFormatter
import java.util.Date

class ForestFireLoader(
    internal val remoteSource: DataSource,
    private val dateFormatter: DateFormatter
) {

    /**
     * Each of these three methods queries one fixed text request and returns the result unchanged.
     */
    suspend fun loadTitle(): String {
        return remoteSource.query(DefaultHolder.forestFire)
    }

    suspend fun getAddText(): String {
        return remoteSource.query(DefaultHolder.addTextRequest)
    }

    suspend fun getEditText(): String {
        return remoteSource.query(DefaultHolder.editTextRequest)
    }


    suspend fun buildUiModel(
        orgNum: String,
        orderId: String,
        attachment: Attachment,
        feature: Feature
    ): ForestFireUiModel {

        val list = mutableListOf<FeatureItem>()

        // A new feature (no values filled in yet) gets the new consultation text and an Add icon;
        // an existing one gets edit text and a pencil icon.
        val title = if (feature.attributes?.fields.isNullOrEmpty()) {
            remoteSource.query(DefaultHolder.newConsultation)
        } else {
            remoteSource.query(DefaultHolder.editConsultation)
        }

        // This uses the same emptiness test as the title, so null attributes or empty fields give
        // Add together with the new-consultation text.
        val icon = if (feature.attributes?.fields.isNullOrEmpty()) DesignIcon.Add else DesignIcon.PencilEdit

        val orderTitle = remoteSource.query(SharedHolder.orderTitle)

        // Note the argument mapping: orderId becomes activityId, orgNum becomes lastTransactionId,
        // and the queried order title becomes jobId.
        val types: FormEngineTypes =
            FormEngineTypes.ForestFire(activityId = orderId, lastTransactionId = orgNum, jobId = orderTitle)
        val destination = FormEngine(types)
        val intent = NavigateTo(destination)

        list += CurrentFeature(title = title, icon = icon, intent)

        // Newest attachments first
        val sortedList: List<Entry> =
            attachment.entries.sortedWith(
                DateDescComparator()
            )

        for (s in sortedList) {
            // Entry dates are converted to java.util.Date for the formatter, and the PDF action
            // identifies the file by the entry title.
            val date = Date.from(s.date)
            list += PdfFeature(
                title = s.title,
                comment = s.comment,
                date = dateFormatter.format(date),
                intent = ShowPdf(orgNum, orderId, fileName = s.title)
            )
        }

        // The header is always at index 0, so with no entries the list holds only the header.
        return ForestFireUiModel(itemList = list)
    }

}

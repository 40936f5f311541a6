package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Attachment
import no.callelor.common.FeatureBundle
import no.callelor.common.FormSource
import no.callelor.common.PdfFile
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class SkogbrannDataSource(private val client: GoInitializer) {

    suspend fun getSkogbrannCollection(orgNum: String): String =
        RemoteCallHelper.runRemote("GetSkogbrannCollection") {
            // Throws a NullPointerException if no "skogbrann_forecast_permit" control is
            // registered.
            client.getControl("skogbrann_forecast_permit")!!.collectionForOrg(orgNum).collectionName
        }

    /**
     * Makes four remote calls in sequence: collection, current feature, collections, then alias
     * for the collection.
     */
    suspend fun loadFormPage(orgNum: String, configId: String): Feature {
        val collectionFeatureName = getSkogbrannCollection(orgNum)
        val feature               = getSkogbrannCurrentFeature(orgNum, configId)
        // Falls back to a new template when the feature has none; an unlocked template makes the
        // feature deletable.
        val formTemplate          = feature.template ?: FormTemplateFactory.create()
        val collections = RemoteCallHelper.runRemote("Collections_PBCollections") {
            client.getStorage().getCollections(orgNum)
        }
        return Feature(
            null,
            geometry           = feature.geometry!!,
            attributes         = feature.attributes!!,
            owner              = feature.owner,
            meta               = feature.meta,
            formSource         = FormSource(collections),
            canBeDeleted       = !formTemplate.locked,
            collectionFeatureName = collectionFeatureName,
            alias              = RemoteCallHelper.runRemote("AliasForCollection") {
                client.getStorage().getAliasForCollection(collectionFeatureName).collectionName
            },
            template           = formTemplate,
            allFeatures        = emptyList(),
        )
    }

    suspend fun getSkogbrannCurrentFeature(orgNum: String, configId: String): FeatureBundle =
        RemoteCallHelper.runRemote("SkogbrannCurrentFeature") {
            // Looks the order up by "_orderId" with configId as the value; the final false is
            // passed unchanged to the storage call.
            client.getStorage().getOrderFeature(orgNum, "_orderId", "order", configId, false).feature
        }

    suspend fun getSkogbrannExistingPdfNames(orgNum: String, configId: String): Attachment =
        RemoteCallHelper.runRemote("SkogbrannExistingPdfNames") {
            client.getStorage().getOrder(orgNum, configId, false)
        }

    suspend fun getSkogbrannPdfForFilename(orgNum: String, configId: String, filename: String): PdfFile =
        RemoteCallHelper.runRemote("SkogbrannPdfForFilename") {
            client.getStorage().getPdfForFilename(orgNum, configId, filename, false)
        }

    suspend fun createAndUploadSkogbrannPdf(orgNum: String, configId: String, feature: FeatureBundle) {
        // The explicit Unit type argument makes the call return nothing.
        RemoteCallHelper.runRemote<Unit>("SkogbrannCreateAndUploadPdf") {
            client.getStorage().upsertPdfWithTemplate(orgNum, configId, feature)
        }
    }
}

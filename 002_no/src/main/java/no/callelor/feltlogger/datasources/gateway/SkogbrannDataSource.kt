/*
 * Gives suspend access to an organisation's Skogbrann collection, its current feature, its stored
 * PDFs and PDF upload. Every remote step runs inside RemoteCallHelper.runRemote under its own
 * label. loadFormPage combines several of these steps into one Feature for the form page.
 * createAndUploadSkogbrannPdf sends an edited Feature back after converting it with
 * toFeatureBundle. The GoInitializer client stays private, and the companion's getClient hands it
 * out within the module.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Attachment
import no.callelor.common.FeatureBundle
import no.callelor.common.FormSource
import no.callelor.common.PdfResult
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class SkogbrannDataSource(private val client: GoInitializer) {

    suspend fun getSkogbrannCollection(orgNum: String): String =
        RemoteCallHelper.runRemote("GetSkogbrannCollection") {
            ForestFireCollectionLambda(this, orgNum)
        }

    /**
     * Runs its remote steps one after another: first the collection name, then the current feature
     * bundle, then the organisation's collections, and last the alias for the collection name
     * found in the first step.
     */
    suspend fun loadFormPage(orgNum: String, configId: String): Feature {
        val collectionFeatureName = getSkogbrannCollection(orgNum)
        val feature               = getSkogbrannCurrentFeature(orgNum, configId)
        // A bundle without a template gets a new one from FormTemplateFactory.create(), and that
        // template also decides canBeDeleted below.
        val formTemplate          = feature.template ?: FormTemplateFactory.create()
        val collections = RemoteCallHelper.runRemote("Collections_PBCollections") {
            client.getStorage().getCollections(orgNum)
        }
        // Because of the !! on geometry and attributes, a bundle that lacks either one throws
        // NullPointerException. allFeatures always starts empty.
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
                CollectionNameLambda(this, collectionFeatureName)
            },
            template           = formTemplate,
            allFeatures        = emptyList(),
        )
    }

    suspend fun getSkogbrannCurrentFeature(orgNum: String, configId: String): FeatureBundle =
        RemoteCallHelper.runRemote("SkogbrannCurrentFeature") {
            GetOrderFeatureSuspend(this, orgNum, configId)
        }

    suspend fun getSkogbrannExistingPdfNames(orgNum: String, configId: String): Attachment =
        RemoteCallHelper.runRemote("SkogbrannExistingPdfNames") {
            GetOrderSuspend(this, orgNum, configId)
        }

    /**
     * Fetches one stored PDF by its filename, such as a name returned by
     * getSkogbrannExistingPdfNames.
     */
    suspend fun getSkogbrannPdfForFilename(orgNum: String, configId: String, filename: String): PdfResult =
        RemoteCallHelper.runRemote("SkogbrannPdfForFilename") {
            PdfForFilenameLambda(this, orgNum, configId, filename)
        }

    /**
     * The reply is discarded as Unit. The Feature is turned into a FeatureBundle before the call
     * is made.
     */
    suspend fun createAndUploadSkogbrannPdf(orgNum: String, configId: String, feature: Feature) {
        RemoteCallHelper.runRemote<Unit>("SkogbrannCreateAndUploadPdf") {
            CreateAndUploadPdfLambda(this, orgNum, configId, feature.toFeatureBundle())
        }
    }

    /** The form page as the native side takes it back: the edited values under the page's form and template. */
    private fun Feature.toFeatureBundle(): FeatureBundle =
        FeatureBundle(geometry, attributes, template, owner, meta, data, name = template.name, label = template.description)

    companion object {
        /** The client the data source's calls go through; the gateway calls reach it here. */
        internal fun getClient(dataSource: SkogbrannDataSource): GoInitializer = dataSource.client
    }
}

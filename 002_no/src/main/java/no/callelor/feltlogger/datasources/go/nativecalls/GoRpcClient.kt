/*
 * Gives typed Kotlin calls to a native backend reached through GoNativeBridge.doNative, which
 * takes a method name and encoded protobuf bytes and returns bytes. The suspend methods build a
 * Wire request message from their arguments, pass it to callRemote with the native method name and
 * the request and reply adapters, and then return either the decoded reply or one field of it.
 * callRemote turns a reply that cannot be decoded into an ApiException when the bytes read as a
 * NativeResponse error. Several message types carry plain values: CurrentOrgResponse for single
 * strings, BoolMessage for booleans and AddGeoRefImageRequest for binary data. No state is held
 * besides the bridge.
 */
package no.callelor.feltlogger.datasources.go.nativecalls

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.ag
import kotlinx.coroutines.withContext
import l.f_2
import no.callelor.common.ActivationCodeRequest
import no.callelor.common.ActivationCodeResponse
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.AssortmentMatch
import no.callelor.common.Attachment
import no.callelor.common.BoolMessage
import no.callelor.common.CollectionForFeatureRequest
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.DeleteFeatureRequest
import no.callelor.common.EmptyRequest
import no.callelor.common.EnabledSkogDataFeaturesResponse
import no.callelor.common.FeatureBundle
import no.callelor.common.FormSource
import no.callelor.common.GlobalIdRequest
import no.callelor.common.GoRuntimeInfo
import no.callelor.common.IdRequest
import no.callelor.common.JsonStringResult
import no.callelor.common.MapFeature
import no.callelor.common.MapImageAttachmentRequest
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.NewFeatureRequest
import no.callelor.common.OrgListResponse
import no.callelor.common.OrgNumRequest
import no.callelor.common.ProductionFlags
import no.callelor.common.ReportFileRequest
import no.callelor.common.SaveRequest
import no.callelor.common.SearchResponse
import no.callelor.common.Settings
import no.callelor.common.SettingsItem
import no.callelor.common.SlimFeature
import no.callelor.common.TeamMemberIdRequest
import no.callelor.common.UploadAttachmentRequest
import no.callelor.common.UserResponse
import no.callelor.common.ValidateCodeRequest
import no.callelor.common.ValidateCodeResponse
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.service.ApiException
import no.callelor.common.NativeResponse

/**
 * Wraps one bridge instance; every call, including the userId getter, goes through its doNative.
 */
class GoRpcClient(
    internal val service: GoNativeBridge
) {

    /**
     * R must be a Message typed on itself so its adapter can encode it, while T only needs to be
     * some Message; methodName is passed to doNative unchanged alongside the encoded bytes.
     */
    suspend fun <
            T : Message<*, *>,
            R : Message<R, *>> callRemote(
        methodName: String,
        request: R,
        adapter: ProtoAdapter<R>,
        responseAdapter: ProtoAdapter<T>
    ): T {
        // Encoding, the native call and decoding all run inside withContext, so the caller
        // suspends until a reply is decoded or an exception escapes.
        return withContext(ag.d()) {
            val encodedRequest = adapter.encode(request)  // Serialize and encode the request
            // The bytes returned by the bridge are handed to responseAdapter; only a reply that is
            // not of type T is read as the native side's error reply, whose message is thrown.
            val responseBytes = service.doNative(methodName, encodedRequest)  // Native call

            // Only IOException, which Wire raises on bytes it cannot parse, is caught; any other
            // exception from decoding propagates unchanged.
            try {
                responseAdapter.decode(responseBytes)  // Deserialize the response bytes to type T
            } catch (e: java.io.IOException) {
                // runCatching turns a failure to read the bytes as NativeResponse into null, so in
                // that case the original decode error is rethrown below.
                val error = runCatching { NativeResponse.ADAPTER.decode(responseBytes) }.getOrNull()
                // Both checks must hold: a reply with error = false, or with error = true and an
                // empty errorMessage, falls through and rethrows the original IOException.
                if (error?.error == true && error.errorMessage.isNotEmpty()) throw ApiException(error.errorMessage)
                throw e
            }
        }
    }

    suspend fun getDebugInfo(): GoRuntimeInfo {
        return callRemote("DebugInfo", EmptyRequest(), EmptyRequest.ADAPTER, GoRuntimeInfo.ADAPTER)
    }


    /**
     * The native side's string result comes back in the org_num field of a CurrentOrgResponse
     * reply.
     */
    suspend fun readReportFromFile(fileName: String): String {
        val request = ReportFileRequest(
            fileName = fileName,
        )
        return callRemote("ReportFromFile", request, ReportFileRequest.ADAPTER, CurrentOrgResponse.ADAPTER).org_num
    }

    /**
     * All four flags are sent as given; includeSketch defaults to false when the caller leaves it
     * out.
     */
    suspend fun canSwitchEverythingDone(
        rootId: String,
        report: String?,
        includeAllAttachments: Boolean,
        includeSketch: Boolean = false,
    ): Boolean {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = includeAllAttachments,
            includeSketch = includeSketch
        )
        return callRemote("CanSwitchEverythingDoneSwitch", request, MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER).value
    }


    /**
     * The reply is decoded straight into VolumeReportViewModel and returned whole, with no field
     * picked out.
     */
    suspend fun getVolumeReport(
        rootId: String,
        report: String?,
        includeAllAttachments: Boolean = false,
        includeSketch: Boolean,
    ): VolumeReportViewModel {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = false,
            includeSketch = includeSketch
        )
        return callRemote("PBVolumeReport", request, MeasuringTicketsRequest.ADAPTER, VolumeReportViewModel.ADAPTER)
    }

    /**
     * Returns the decoded ProductionFlags message as is.
     */
    suspend fun getProductionStatus(
        rootId: String,
        report: String?,
        includeAllAttachments: Boolean = false,
        includeSketch: Boolean,
    ): ProductionFlags {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = false,
            includeSketch = includeSketch
        )
        return callRemote("ProductionStatus", request, MeasuringTicketsRequest.ADAPTER, ProductionFlags.ADAPTER)
    }

    /**
     * Returns the whole AssortmentMatch message built by the native side.
     */
    suspend fun createAssortmentMatch(rootId: String, report: String?, includeAllAttachments: Boolean, includeSketch: Boolean = false): AssortmentMatch {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = includeAllAttachments,
            includeSketch = false
        )
        return callRemote("NewAssortmentMatch", request, MeasuringTicketsRequest.ADAPTER, AssortmentMatch.ADAPTER)
    }

    /**
     * The organisation number is wrapped in a CurrentOrgResponse, which here serves as the request
     * message; the answer is the value of a BoolMessage.
     */
    suspend fun isWorkOrderSignatureRequired(orgNum: String): Boolean {
        val request = CurrentOrgResponse(
            org_num = orgNum
        )
        return callRemote("IsWorkOrderSignatureRequired", request, CurrentOrgResponse.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * Sends the same request shape as isWorkOrderSignatureRequired, but to the native method for
     * the disabled flag.
     */
    suspend fun isWorkOrderSignatureDisabled(orgNum: String): Boolean {
        val request = CurrentOrgResponse(
            org_num = orgNum
        )
        return callRemote("IsWorkOrderSignatureDisabled", request, CurrentOrgResponse.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * Returns the BoolMessage value that the native side answers with.
     */
    suspend fun setTeamId(teamId: Long): Boolean {
        val request = IdRequest(
            id = teamId
        )
        return callRemote("SetTeamID", request, IdRequest.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * doSync travels with the id in one request, so the id and the sync choice always reach the
     * native side together.
     */
    suspend fun setTeamMemberId(teamMemberId: Long, doSync: Boolean): Boolean {
        val request = TeamMemberIdRequest(
            teamMemberId = teamMemberId,
            doSync = doSync
        )
        return callRemote(
            "SetTeamMemberID", request, TeamMemberIdRequest.ADAPTER,
            BoolMessage.ADAPTER
        ).value
    }

    /** Asks for a one-time code sent to the mobile number; the reply names the user it belongs to. */
    suspend fun requestActivationCode(mobileNumber: String): ActivationCodeResponse {
        return callRemote("RequestActivationCode", ActivationCodeRequest(mobileNumber), ActivationCodeRequest.ADAPTER, ActivationCodeResponse.ADAPTER)
    }

    /**
     * Logs in with the one-time code and returns the user. A code the native side does not accept
     * is an ApiException that says why.
     */
    suspend fun validateActivationCode(mobileNumber: String, oneTimeCode: Long): UserResponse {
        // Any error reply from the native side is already thrown by callRemote before the flags
        // below are read.
        val response = callRemote(
            "ValidateActivationCode", ValidateCodeRequest(mobileNumber, oneTimeCode),
            ValidateCodeRequest.ADAPTER, ValidateCodeResponse.ADAPTER
        )
        val user = response.user
        // Branches are tried in order and the first true flag wins; for example, a reply with both
        // isInvalidPhoneNumber and isInvalidCode set throws "Invalid phone number". A reply with
        // isSuccess true but no user falls through to the flag checks and ends in "Login failed"
        // if none is set.
        return when {
            response.isSuccess && user != null -> user
            response.isInvalidPhoneNumber -> throw ApiException("Invalid phone number")
            response.isUnknownPhoneNumber -> throw ApiException("Unknown phone number")
            response.isInvalidCode -> throw ApiException("Invalid code")
            response.isMissingOrganization -> throw ApiException("No organization")
            else -> throw ApiException("Login failed")
        }
    }

    /**
     * Returns the CommandResponse from the native side without checking it.
     */
    suspend fun logout(): CommandResponse {
        return callRemote("Logout", EmptyRequest(), EmptyRequest.ADAPTER, CommandResponse.ADAPTER)
    }

    /** The same calls under the names the authentication service uses. */
    suspend fun setTeamID(teamId: Long): Boolean = setTeamId(teamId)

    /** A device shared by several users does not sync on the member's behalf. */
    suspend fun setTeamMemberID(teamMemberId: Long, usedByMultipleUsers: Boolean): Boolean =
        setTeamMemberId(teamMemberId, !usedByMultipleUsers)

    /** The chosen team member, or null while none is chosen (the native side answers 0). */
    suspend fun getTeamMemberID(): Long? {
        // The reply is read as an IdRequest so that its id field holds the member id.
        val id = callRemote("GetTeamMemberID", EmptyRequest(), EmptyRequest.ADAPTER, IdRequest.ADAPTER).id
        return if (id != 0L) id else null
    }

    /** The logged-in user's id, read straight from the native side on each access. */
    val userId: String
        get() = CurrentOrgResponse.ADAPTER.decode(service.doNative("GetUserId", EmptyRequest.ADAPTER.encode(EmptyRequest()))).userId

    /**
     * Returns the BoolMessage value for the current session; no argument is sent.
     */
    suspend fun orgAdminShouldShow(): Boolean {
        return callRemote("OrgAdminShouldShow", EmptyRequest(), EmptyRequest.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * Returns the whole OrgListResponse message.
     */
    suspend fun getOrgAdminOrgs(): OrgListResponse {
        return callRemote("OrgAdminOrgs_PBOrganizations", EmptyRequest(), EmptyRequest.ADAPTER, OrgListResponse.ADAPTER)
    }

    /**
     * The collection id comes back in the org_num field of the CurrentOrgResponse reply.
     */
    suspend fun getCollectionForFeature(collectionForFeatureRequest: CollectionForFeatureRequest): CurrentOrgResponse {
        return callRemote("CollectionForFeature", collectionForFeatureRequest, CollectionForFeatureRequest.ADAPTER, CurrentOrgResponse.ADAPTER)
    }

    /**
     * The request's field is spelled org_Num, unlike the org_num field of the reply that
     * getFeatureCollectionId returns.
     */
    suspend fun getFeatureCollectionId(orgNum: String, featureId: String): String {
        val request = CollectionForFeatureRequest(
            org_Num = orgNum,
            featureId = featureId
        )
        return getCollectionForFeature(request).org_num
    }

    /**
     * Kept private; callers go through createNewFeature, which builds the request.
     */
    private suspend fun createFeature(newFeatureRequest: NewFeatureRequest): FeatureBundle {
        return callRemote("NewFeature_PBFeature", newFeatureRequest, NewFeatureRequest.ADAPTER, FeatureBundle.ADAPTER)
    }

    /**
     * The featureId argument is sent in the request's form field.
     */
    suspend fun createNewFeature(orgNum: String, featureId: String): FeatureBundle {
        val request = NewFeatureRequest(
            orgNum = orgNum,
            form = featureId
        )
        return createFeature(request)
    }

    /**
     * The caller builds the SaveRequest; the reply is the saved feature as a SlimFeature.
     */
    suspend fun saveSlimFeature(saveRequest: SaveRequest): SlimFeature {
        return callRemote("SavePBSlimFeature_PBSlimFeature", saveRequest, SaveRequest.ADAPTER, SlimFeature.ADAPTER)
    }

    /**
     * Kept private; getFeatureByGlobalId builds the request for it.
     */
    private suspend fun getFeatureForGlobalId(globalIdRequest: GlobalIdRequest): FeatureBundle {
        return callRemote("FeatureForGlobalID", globalIdRequest, GlobalIdRequest.ADAPTER, FeatureBundle.ADAPTER)
    }

    /**
     * featureId is sent as the request's gripGlobalID.
     */
    suspend fun getFeatureByGlobalId(orgNum: String, featureId: String): FeatureBundle {
        val request = GlobalIdRequest(
            gripGlobalID = featureId,
            orgNum = orgNum
        )
        return getFeatureForGlobalId(request)
    }

    /**
     * Returns the BoolMessage value from the native delete.
     */
    suspend fun deleteFeature(orgNum: String, featureId: String): Boolean {
        val request = DeleteFeatureRequest(
            orgNum = orgNum,
            featureId = featureId
        )
        return callRemote("DeleteFeature", request, DeleteFeatureRequest.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * Returns only the collections list of the FormSource reply; an empty reply gives an empty
     * list.
     */
    suspend fun getCollections(orgNum: String): List<MapFeature> {
        val request = OrgNumRequest(
            orgNum = orgNum
        )
        return callRemote("Collections_PBCollections", request, OrgNumRequest.ADAPTER, FormSource.ADAPTER).collections
    }

    /**
     * The file names come back in the results list of a SearchResponse.
     */
    suspend fun getMapImageAttachmentFileNames(orgNum: String, featureId: String): List<String> {
        val request = GlobalIdRequest(
            gripGlobalID = featureId,
            orgNum = orgNum
        )
        return callRemote("MapImageAttachmentFileNames", request, GlobalIdRequest.ADAPTER, SearchResponse.ADAPTER).results
    }

    /**
     * The image comes back in the data field of an AddGeoRefImageRequest reply and is returned as
     * f_2.
     */
    suspend fun getMapImageAttachment(featureId: String, attachmentName: String, orgNum: String): f_2 {
        val request = MapImageAttachmentRequest(
            gripGlobalID = featureId,
            attachmentFileName = attachmentName,
            orgNum = orgNum
        )
        return callRemote("MapImageAttachment", request, MapImageAttachmentRequest.ADAPTER, AddGeoRefImageRequest.ADAPTER).data

    }

    /**
     * CurrentOrgResponse is used both ways: the organisation number goes out in org_num and the
     * alias returns in the same field.
     */
    suspend fun getAliasForCollection(orgNum: String): String {
        val request = CurrentOrgResponse(
            org_num = orgNum
        )
        return callRemote("AliasForCollection", request, CurrentOrgResponse.ADAPTER, CurrentOrgResponse.ADAPTER).org_num
    }

    /**
     * Returns only the features list of the reply.
     */
    suspend fun getEnabledSkogDataFeatures(orgNum: String): List<String> {
        val request = OrgNumRequest(
            orgNum = orgNum
        )
        return callRemote("EnabledSkogDataFeatures", request, OrgNumRequest.ADAPTER, EnabledSkogDataFeaturesResponse.ADAPTER).features
    }

    /**
     * The JSON text is returned as a raw string; parsing it is left to the caller.
     */
    suspend fun getContractorOrderAttachmentListJson(rootId: String, report: String?, includeAllAttachments: Boolean = false, includeSketch: Boolean = false): String {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = includeAllAttachments,
            includeSketch = includeSketch
        )
        return callRemote("ContractorOrderAttachmentListJson", request, MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER).json
    }

    /**
     * attachmentContent is sent as a String together with the two root ids and the receiver
     * address; the result is the BoolMessage value.
     */
    suspend fun uploadContractorOrderAttachment(weedingRootId: String, attachmentName: String, attachmentContent: String, serviceFormRootId: String, pdfReceiverEmail: String): Boolean {
        val request = UploadAttachmentRequest(
            weedingRootId = weedingRootId,
            attachmentName = attachmentName,
            attachmentContent = attachmentContent,
            serviceFormRootId = serviceFormRootId,
            pdfReceiverEmail = pdfReceiverEmail
        )
        return callRemote("UploadContractorOrderAttachment", request, UploadAttachmentRequest.ADAPTER, BoolMessage.ADAPTER).value
    }

    /**
     * Returns the items list of the Settings reply.
     */
    suspend fun getOrgSettings(orgNum: String): List<SettingsItem> {
        val request = OrgNumRequest(
            orgNum = orgNum
        )
        return callRemote("GetOrgSettings", request, OrgNumRequest.ADAPTER, Settings.ADAPTER).items
    }

    /**
     * The exported document comes back as the data field of an AddGeoRefImageRequest reply.
     */
    suspend fun exportServiceOrder(rootId: String, report: String?, includeAllAttachments: Boolean = false, includeSketch: Boolean = false): f_2 {
        val request = MeasuringTicketsRequest(
            rootId = rootId,
            report = report,
            includeAllAttachments = includeAllAttachments,
            includeSketch = includeSketch
        )
        return callRemote("ExportServiceOrder", request, MeasuringTicketsRequest.ADAPTER, AddGeoRefImageRequest.ADAPTER).data
    }

    /**
     * id is sent as rootId and name as report in a MeasuringTicketsRequest.
     */
    suspend fun getSkogbrannExistingPdfNames(id: String, name: String, includeAllAttachments: Boolean = false, includeSketch: Boolean = false): Attachment {

        val gatewayRepository = MeasuringTicketsRequest(
            rootId = id,
            report = name,
            includeAllAttachments = false,
            includeSketch = false
        )

        return callRemote("SkogbrannExistingPdfNames", gatewayRepository, MeasuringTicketsRequest.ADAPTER, Attachment.ADAPTER)
    }


    /**
     * Uses the same request shape as getSkogbrannExistingPdfNames and decodes the reply as a
     * FeatureBundle.
     */
    suspend fun getSkogbrannCurrentFeature(id: String, name: String, includeAllAttachments: Boolean = false, includeSketch: Boolean = false): FeatureBundle {

        val request = MeasuringTicketsRequest(
            rootId = id,
            report = name,
            includeAllAttachments = false,
            includeSketch = false
        )

        return callRemote("SkogbrannCurrentFeature", request, MeasuringTicketsRequest.ADAPTER, FeatureBundle.ADAPTER)
    }

}

package no.callelor.feltlogger.datasources.gateway

/**
 * go lambda: deletes the feature [globalId] from [collection] through the
 * remote service. Returns Unit.
 */
internal class DeleteCachedCollectionLambda(
	private val client : GoMapClient,
	private val globalId : String,
	private val collection : String
) {

	/**
	 * The feature is named by [globalId] inside [collection], and nothing is returned to confirm
	 * the deletion.
	 */
	suspend operator fun invoke() {
		client.remote.service.deleteFeature(globalId, collection)
	}

}

/*
 * Fetches the organization configuration for one fixed org number through the source's remote
 * storage call.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.OrgConfigResult
import no.callelor.common.OrgNumRequest

class OrgConfigRequest(private val source: OrgConfigSource, private val orgNum: String) {
  /** The same fetch under the name the source uses. */
  suspend fun load(): OrgConfigResult = execute()

  /**
   * Each call sends a fresh GetOrgConfig request, and nothing is cached here.
   */
  suspend fun execute(): OrgConfigResult {
    return source.apiClient.storage.callRemote(
      "GetOrgConfig",
      OrgNumRequest(orgNum),
      OrgNumRequest.ADAPTER,
      OrgConfigResult.ADAPTER
    )
  }
}

package no.callelor.common

/** The reply of GetPBSdLogins: the forestry-system logins. The same message as [SkogDataCredentialListResponse]. */
typealias SdLoginsResponse = SkogDataCredentialListResponse

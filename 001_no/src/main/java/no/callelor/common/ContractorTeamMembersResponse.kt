package no.callelor.common

/** The reply of GetPBContractorTeamMembers: the team members. The same message as [TeamMemberListResponse]. */
typealias ContractorTeamMembersResponse = TeamMemberListResponse

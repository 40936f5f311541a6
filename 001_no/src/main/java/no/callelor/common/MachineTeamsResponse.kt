package no.callelor.common

/** The reply of GetPBMachineTeams: the machine teams. The same message as [MachineTeamListResponse]. */
typealias MachineTeamsResponse = MachineTeamListResponse

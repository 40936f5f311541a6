package no.callelor.feltlogger.features.adminsetting.overview

import no.callelor.feltlogger.datasources.auth.LoggedIn

/** The name the signed-in admin logs in with: their mobile number, as the users' entries show it. */
internal val LoggedIn.username: String get() = mobileNumber

/** Whether the signed-in admin may create organisations. */
internal val LoggedIn.canAddOrganization: Boolean get() = isUserAllowedToCreateNewOrganizations

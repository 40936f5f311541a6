/*
 * Wraps the logged-in user queries as one Flow of all stored users, plus suspending reads and an
 * insert. Each runs through withContext with the same context that the Flow's mapping uses.
 * getUsers is only an alias for fetchUsersFromDb.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import obfshim.*

class UserRepository(private val client: LoggedInOrgUserQueries) {
    // asFlow re-runs the query whenever its tables change, and mapToList turns each run into the
    // full list.
    val users: Flow<List<LoggedInOrgUserDb>> = client.getAllUsers().asFlow().mapToList(ag.d())

    suspend fun fetchByOrgNum(orgNum: String): LoggedInOrgUserDb? {
        return withContext(ag.d()) {
            client.getUserByOrgNum(orgNum).d()
        }
    }

    suspend fun insertUser(userDb: LoggedInOrgUserDb): QueryResult<Long> {
        return withContext(ag.d()) {
            client.insertOrReplace(userDb)
        }
    }

    suspend fun fetchAllUsersFromDb(): List<LoggedInOrgUserDb> {
        return withContext(ag.d()) {
            // Uses getUserFromFeltLoggUser, not getAllUsers as fetchUsersFromDb does.
            client.getUserFromFeltLoggUser().executeAsList()
        }
    }

    suspend fun getUsers(): List<LoggedInOrgUserDb> = fetchUsersFromDb()

    suspend fun fetchUsersFromDb(): List<LoggedInOrgUserDb> {
        return withContext(ag.d()) {
            client.getAllUsers().executeAsList()
        }
    }
}

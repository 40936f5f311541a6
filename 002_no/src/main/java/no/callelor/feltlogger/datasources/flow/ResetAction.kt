/*
 * One-shot action contract; DeleteUserDataAction implements it by scheduling a reset and exiting.
 */
package no.callelor.feltlogger.datasources.flow

interface ResetAction {
    fun perform()
}

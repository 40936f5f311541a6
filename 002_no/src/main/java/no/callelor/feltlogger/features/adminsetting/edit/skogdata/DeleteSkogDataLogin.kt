/*
 * Edit action that asks for the stored login with this loginId to be deleted.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

data class DeleteSkogDataLogin(val loginId: Long) : EditAction()

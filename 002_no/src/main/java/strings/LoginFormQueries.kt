package strings

import app.resources.you_are_logged_out
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.Strings
import resources.edit_login_title
import sharedresources.delete
import sharedresources.save

/*
 * The texts the Skogdata login form (adminsetting/edit/skogdata/SkogDataRepository) reads as
 * `RequestCodes.<name>(ItemKeys)`.
 */

/** Key `you_are_logged_out`: why the form cannot read the organisation's login when no one is signed in. */
fun RequestCodes.orgNumQuery(keys: ItemKeys): StringResource = Strings.you_are_logged_out

/** Key `edit_login_title`: the title the form's signed-out state keeps. */
fun RequestCodes.userNameQuery(keys: ItemKeys): StringResource = Res.string.edit_login_title

/** Key `delete`: the form's delete action. */
fun RequestCodes.deleteRequest(keys: ItemKeys): StringResource = Res.string.delete

/** Key `save`: the form's save action. */
fun RequestCodes.saveRequest(keys: ItemKeys): StringResource = Res.string.save

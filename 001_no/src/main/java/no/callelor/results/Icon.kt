/*
 * Cell content made of an icon source and its description text.
 */
package no.callelor.results

import no.callelor.icon.IconSource

data class Icon(val icon: IconSource, val description: String) : CellContent()

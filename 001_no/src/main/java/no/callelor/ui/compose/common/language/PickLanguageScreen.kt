package no.callelor.ui.compose.common.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import java.util.Locale
import no.callelor.common.model.language.Language

/**
 * The language choices as one radio row each, the current [language] checked. A null entry in
 * [languages] stands for "no chosen language": the device's own language, shown by its name.
 * Tapping a row hands its entry to [setLanguage], also when it is the one already chosen.
 */
@Composable
fun PickLanguageScreen(
    languages: List<Language?>,
    language: Language?,
    setLanguage: (Language?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .selectableGroup(),
    ) {
        items(languages) { entry ->
            LanguageRow(
                name = entry?.displayName ?: deviceLanguageName(),
                selected = entry == language,
                onClick = { setLanguage(entry) },
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}

@Composable
private fun LanguageRow(name: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(
            text = name,
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * The device's language, named in itself ("norsk bokmål", "English"): the language the program
 * started in, since the chosen language becomes the default locale.
 */
private fun deviceLanguageName(): String {
    val locale = Locale.forLanguageTag(System.getProperty("user.language") ?: Locale.getDefault().language)
    return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}

package no.callelor.library.feature.common.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates for display the Norwegian way: 31.12.2024, and 31.12.2024 14:05 with the time.
 */
class DateFormatter(private val locale: Locale = Locale.forLanguageTag("nb-NO")) {
    fun format(date: Date): String = formatDate(date)

    fun formatDate(date: Date): String = SimpleDateFormat("dd.MM.yyyy", locale).format(date)

    fun formatDateTime(date: Date): String = SimpleDateFormat("dd.MM.yyyy HH:mm", locale).format(date)
}

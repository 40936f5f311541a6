/*
 * Three ColumnScope lambdas each pass one fixed label to Card, so card content slots can take them
 * as ready-made bodies.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object CardVariants {
    val elevatedContent: @Composable ColumnScope.() -> Unit = {
        Card("Elevated card")
    }

    val filledContent: @Composable ColumnScope.() -> Unit = {
        Card("Filled card")
    }

    val outlinedContent: @Composable ColumnScope.() -> Unit = {
        Card("Outlined card")
    }

}

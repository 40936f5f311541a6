package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * The icon button sections' rows: ColorSchemeSamples' colour pairs (the container and content
 * colours of one button kind, each shown on a real button), in the lowered form the sections take.
 */

val ButtonVariants.primaryColorPair: (RowScope, Composer, Int) -> Unit get() = primaryPairRow

val ButtonVariants.secondaryColorPair: (RowScope, Composer, Int) -> Unit get() = secondaryPairRow

val ButtonVariants.tertiaryColorPair: (RowScope, Composer, Int) -> Unit get() = tertiaryPairRow

val ButtonVariants.outlineColorPair: (RowScope, Composer, Int) -> Unit get() = outlinePairRow

private val primaryPairRow: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    (ColorSchemeSamples.primaryColorPair as ComposableLambda).invoke(scope, composer, changed)
}

private val secondaryPairRow: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    (ColorSchemeSamples.secondaryColorPair as ComposableLambda).invoke(scope, composer, changed)
}

private val tertiaryPairRow: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    (ColorSchemeSamples.tertiaryColorPair as ComposableLambda).invoke(scope, composer, changed)
}

private val outlinePairRow: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    (ColorSchemeSamples.outlineColorPair as ComposableLambda).invoke(scope, composer, changed)
}

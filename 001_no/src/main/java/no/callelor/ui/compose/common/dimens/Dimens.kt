package no.callelor.ui.compose.common.dimens

import androidx.compose.ui.unit.dp

/**
 * Sizes of the shared screen parts (panels, bars, buttons, borders). They are the steps of
 * LayoutDimens, named after the part that uses them; the screens also read this object as
 * Dimensions, AppTheme and Spacing.
 */
object Dimens {
    /** LayoutDimens.small: padding around a screen's content and between its blocks. */
    val contentPadding = 16.dp
    val spacing = 16.dp

    /** LayoutDimens.large: the large gap between sections. */
    val large = 32.dp

    /** LayoutDimens.paddingSmall: hairline borders and dividers. */
    val borderWidth = 1.dp
    val dividerThickness = 1.dp

    /** LayoutDimens.paddingMedium: chart and outline strokes. */
    val strokeWidth = 2.dp

    /** LayoutDimens.paddingLarge: raised panels. */
    val panelElevation = 4.dp

    /** LayoutDimens.tiny, mediumSmall and small: corners of cards, panels and bottom sheets. */
    val cornerRadius = 8.dp
    val panelCornerRadius = 12.dp
    val sheetCornerRadius = 16.dp

    /**
     * Height of the chip row over the map (layer, no-go zone and track chips: 32 dp each, with
     * 8 dp above and below); the map and the sheet start below the row.
     */
    val topInset = 48.dp

    /** LayoutDimens.tiny: room kept free below panels drawn over the map. */
    val bottomInset = 8.dp

    /** LayoutDimens.expandedMinWidth: the side panel next to the map on large screens. */
    val sidePanelWidth = 400.dp

    /** LayoutDimens.actionAreaHeight: the floating panel over the map on small screens. */
    val floatingPanelHeight = 104.dp

    /** LayoutDimens.contentMaxWidth: text and forms do not grow wider than this. */
    val maxContentWidth = 600.dp

    /** LayoutDimens.mediumWidth: buttons do not grow wider than this. */
    val maxButtonWidth = 340.dp

    /** LayoutDimens.extraLarge: top bars and toolbars. */
    val toolbarHeight = 64.dp

    /** Height of a full-width button at the bottom of a screen. */
    val bottomButtonHeight = 56.dp

    /** LayoutDimens.negationOffset: the pull-to-refresh indicator starts hidden above the list. */
    val pullIndicatorOffset = (-44).dp
    val pullRefreshOffset = (-44).dp
}

package no.callelor.feltlogger.features.onboarding.screen

import unnamed.BrandColors
import unnamed.NamedColor

// The brand colours under the names the onboarding screen reads: white dots and dark dots on the
// green backdrop, the beige setting cards, and the salmon of the confirming buttons for the texts.
internal val BrandColors.baseWhite: NamedColor get() = white
internal val BrandColors.baseDark: NamedColor get() = neutral100Light
internal val BrandColors.baseBeige1: NamedColor get() = neutral400Light
internal val BrandColors.errorDialogConfirmationButton: NamedColor get() = salmon

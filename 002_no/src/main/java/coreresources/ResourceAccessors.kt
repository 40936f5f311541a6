package coreresources

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.finish as resourcesFinish

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

/** Key `finish`, declared once in resources. */
val Res.string.finish: StringResource
    get() = Res.string.resourcesFinish

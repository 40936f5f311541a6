package resources

/**
 * Root of the resource accessors, as the resources generator lays it out: strings hang off [Res.string],
 * images off [Res.drawable] and fonts off [Res.font] as extension properties (or functions), each pointing
 * at its entry under composeResources/app on the classpath.
 */
object Res {
    object string

    object drawable

    object font
}

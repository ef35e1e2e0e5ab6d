package resources

/**
 * The app's resource reader under the name the view models and reducers inject: the one class is
 * app.resources.StringResources.
 */
typealias ResourceProvider = app.resources.StringResources

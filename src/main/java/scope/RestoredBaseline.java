package scope;

/**
 * Where an image comes from (ScopeNode's parent and root): a drawable of the app or a file on the
 * device. The first commit's app.launcher.ImageLoaderImpl switches over it with a when that has no else
 * branch, so the set is sealed; it is a Java sealed interface because the first commit's AndroidResource
 * is a Java class (a Kotlin sealed type admits no Java subtype).
 */
public sealed interface RestoredBaseline permits AndroidResource, FileResource {
}

package scope;

/**
 * An image file on the device, by its path. Value type: equal exactly when the path matches, like
 * its sibling AndroidResource.
 */
public final class FileResource implements RestoredBaseline {
    public final String path;

    public FileResource(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FileResource && this.path.equals(((FileResource) obj).path));
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "FileResource(path=" + this.path + ")";
    }
}

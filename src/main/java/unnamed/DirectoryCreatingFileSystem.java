/*
 * Wraps another file system so that opening a sink first creates any missing parent directories.
 */
package unnamed;

public final class DirectoryCreatingFileSystem extends DelegatingFileSystem {
    public DirectoryCreatingFileSystem(ChildLister childLister) {
        super(childLister);
    }

    @Override
    public final DataSink sink(FeedAction file, boolean mustCreate) {
        FeedAction parent = file.parent();
        // A file with no parent skips directory creation and goes straight to the wrapped sink.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}

package folder;

/**
 * The folder popup as its pager sees it; FolderPager casts it back to FolderView.
 */
public interface FolderHost {
}

/*
 * Holds the autoplay flag that the teaser list binds into its header row.
 */
package watch;

public class AutoPlayItem {

    private boolean autoPlay;

    AutoPlayItem(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}

package shared.base.thirdparty.pangolin.novel;

/**
 * Stand-in for the Pangolin content SDK (not served): one novel the user has read.
 */
public class NovelRecord {

    private final String name;
    private final String coverUrl;

    public NovelRecord(String name, String coverUrl) {
        this.name = name;
        this.coverUrl = coverUrl;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}

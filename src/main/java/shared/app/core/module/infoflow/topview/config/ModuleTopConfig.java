/*
 * Holds a module's title-row settings as immutable public fields, filled through a fluent Builder.
 * Each Builder setter returns the builder so calls chain, ending in build().
 */
package shared.app.core.module.infoflow.topview.config;

/**
 * The title row of a module: its title (shown when show_title is 1) and, when desc_status is 1,
 * a description that opens the module's link (direct).
 */
public class ModuleTopConfig {

    public final String title;
    public final int showTitle;
    public final int descStatus;
    public final String descContent;
    public final String direct;

    /**
     * Copies the builder's current values, so later builder changes don't alter a config already
     * built, and one builder can build several configs.
     */
    private ModuleTopConfig(Builder builder) {
        this.title = builder.title;
        this.showTitle = builder.showTitle;
        this.descStatus = builder.descStatus;
        this.descContent = builder.descContent;
        this.direct = builder.direct;
    }

    public static class Builder {
        /**
         * Fields that are never set keep Java defaults, null for strings and 0 for ints, so a
         * config built without setShowTitle has showTitle 0.
         */
        private String title;
        private int showTitle;
        private int descStatus;
        private String descContent;
        private String direct;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            this.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            this.descContent = descContent;
            return this;
        }

        public Builder setDirect(String direct) {
            this.direct = direct;
            return this;
        }

        public ModuleTopConfig build() {
            return new ModuleTopConfig(this);
        }
    }
}

package lib.kit.image.options;

/** How an image is shown: the picture while it loads and the one when it fails. */
public class DisplayOptions {

    public static final Builder builder = new Builder();

    private final int placeholder;
    private final int error;

    private DisplayOptions(Builder builder) {
        this.placeholder = builder.placeholder;
        this.error = builder.error;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getError() {
        return error;
    }

    public static class Builder {
        private int placeholder;
        private int error;

        public Builder newBuilder() {
            return new Builder();
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder error(int error) {
            this.error = error;
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}

package lib.image.loader

/**
 * How an image is shown: its placeholder and error pictures, corner radius and crop.
 */
class ImageOptions private constructor(builder: Builder) {
    val placeholder: Int = builder.placeholder
    val error: Int = builder.error
    val cornerDp: Int = builder.cornerDp
    val centerCrop: Boolean = builder.centerCrop
    val width: Int = builder.width
    val height: Int = builder.height
    val circle: Boolean = builder.circle

    class Builder {
        var placeholder: Int = 0
        var error: Int = 0
        var cornerDp: Int = 0
        var centerCrop: Boolean = false
        var width: Int = 0
        var height: Int = 0
        var circle: Boolean = false

        fun placeholder(resId: Int) = apply { placeholder = resId }
        fun error(resId: Int) = apply { error = resId }
        fun errorImage(resId: Int) = error(resId)
        fun centerCrop() = apply { centerCrop = true }
        fun resize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun circle(circle: Boolean) = apply { this.circle = circle }
        fun build() = ImageOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun builder() = Builder()

        /** A builder starting with the placeholder picture. */
        fun placeholder(resId: Int) = Builder().placeholder(resId)

        /** Rounded corners of the radius in dp. */
        @JvmStatic
        fun withCorner(dp: Int) = Builder().apply { cornerDp = dp }
    }
}

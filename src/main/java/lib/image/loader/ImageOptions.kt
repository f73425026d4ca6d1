/*
 * Holds fixed image display settings, built once from a mutable Builder whose values are copied at
 * construction. Several builder methods are aliases that write the same field, so when two of them
 * are called the last call wins. A value of 0 or null means "not set": ImageLoader applies a
 * resource id only when it is nonzero, a size only when width is above 0, and a corner radius in
 * dp converted by screen density.
 */
package lib.image.loader

import android.graphics.drawable.Drawable

/**
 * How an image is shown: its placeholder and error pictures (a resource or a drawable), corner
 * radius and crop.
 */
class ImageOptions private constructor(builder: Builder) {
    /**
     * Each property is read once from the builder, so changing the builder after build() does not
     * affect options that were already built.
     */
    val placeholder: Int = builder.placeholder
    val error: Int = builder.error
    val placeholderDrawable: Drawable? = builder.placeholderDrawable
    val errorDrawable: Drawable? = builder.errorDrawable
    /**
     * Stored in dp. At density 3, a value of 8 becomes a 24-pixel radius when the image is loaded.
     */
    val cornerDp: Int = builder.cornerDp
    val centerCrop: Boolean = builder.centerCrop
    /**
     * Only a width above 0 makes the loader resize, and height is then passed as it is.
     */
    val width: Int = builder.width
    val height: Int = builder.height
    val circle: Boolean = builder.circle

    class Builder {
        var placeholder: Int = 0
        var error: Int = 0
        var placeholderDrawable: Drawable? = null
        var errorDrawable: Drawable? = null
        var cornerDp: Int = 0
        var centerCrop: Boolean = false
        var width: Int = 0
        var height: Int = 0
        var circle: Boolean = false

        /**
         * Every setter returns the same Builder, so calls can be chained before build().
         */
        fun placeholder(resId: Int) = apply { placeholder = resId }
        fun placeholderColor(resId: Int) = placeholder(resId)
        fun setPlaceholderColor(resId: Int) = placeholder(resId)
        fun placeholderImage(resId: Int) = placeholder(resId)
        fun placeholder(drawable: Drawable) = apply { placeholderDrawable = drawable }
        fun placeholderDrawable(drawable: Drawable) = placeholder(drawable)
        fun setBackgroundDrawable(drawable: Drawable) = placeholder(drawable)
        fun error(resId: Int) = apply { error = resId }
        fun errorImage(resId: Int) = error(resId)
        fun errorColor(resId: Int) = error(resId)
        fun setFailureColor(resId: Int) = error(resId)
        fun failure(drawable: Drawable) = apply { errorDrawable = drawable }
        fun fallback(drawable: Drawable) = failure(drawable)
        fun centerCrop() = apply { centerCrop = true }
        /**
         * Both sizes are set together.
         */
        fun resize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun circle(circle: Boolean) = apply { this.circle = circle }
        fun circleCrop(circle: Boolean) = circle(circle)
        fun build() = ImageOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun builder() = Builder()

        /** A builder starting with the placeholder picture. */
        fun placeholder(resId: Int) = Builder().placeholder(resId)

        /** A builder starting with the placeholder drawable. */
        fun placeholder(drawable: Drawable) = Builder().placeholder(drawable)

        /** A builder starting with the error drawable. */
        fun failure(drawable: Drawable) = Builder().failure(drawable)

        /** Rounded corners of the radius in dp. */
        @JvmStatic
        fun withCorner(dp: Int) = Builder().apply { cornerDp = dp }
    }
}

package lib.app.core.photo.listener;

/** A single tap on a picture. */
public interface OnTapListener {
    void onTap();
}

package lib.base.core.callback.data;

/**
 * Hands one result back to the screen that asked for it (a picked item, a typed text, ...).
 */
public interface DataCallback<T> {
    void getData(T data);
}

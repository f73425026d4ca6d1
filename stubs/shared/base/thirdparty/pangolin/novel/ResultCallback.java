package shared.base.thirdparty.pangolin.novel;

/**
 * Stand-in for the Pangolin content SDK (not served): receives an answer of the SDK.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}

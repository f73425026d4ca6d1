package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for the easypopup library (not served by a registry): a PopupWindow that a subclass
 * sets up in initAttributes (content layout, size, focus) and wires in initViews. Only the members
 * that the app calls.
 */
public abstract class BasePopup<T extends BasePopup> {

    private Context context;
    private int layoutId;
    private int width = -2;
    private int height = -2;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public BasePopup() {
    }

    /** Sets the context the content is inflated with. */
    @SuppressWarnings("unchecked")
    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    /** Lets the popup take focus and close on a touch outside it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    /** Builds the window: the subclass's attributes, then its content, then its views. */
    public T apply() {
        initAttributes();
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(contentView, self());
        return self();
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);
}

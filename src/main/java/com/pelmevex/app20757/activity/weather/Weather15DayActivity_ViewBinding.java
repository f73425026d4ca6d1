/*
 * Connects Weather15DayActivity to its forecast view. The constructors look the view up by id
 * under the given root, which is the window's decor view by default, and assign it to the public
 * field; unbind clears that field. A second unbind throws, because the first call drops the target
 * reference.
 */
package com.pelmevex.app20757.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import butterknife.internal.Utils;

public class Weather15DayActivity_ViewBinding implements Unbinder {
  private Weather15DayActivity target;

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
    this.target = target;

    target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather15DayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weather15DayView = null;
  }
}

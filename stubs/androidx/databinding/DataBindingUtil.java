// Stand-in for the data-binding runtime's DataBindingUtil (not served): sets an activity's content
// from a layout through that layout's binding class (<app package>.databinding.<LayoutName>Binding,
// the class the data-binding compiler would have mapped it to), and hands the binding back.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        StringBuilder name = new StringBuilder(activity.getPackageName()).append(".databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            T binding = (T) Class.forName(name.append("Binding").toString())
                    .getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
            activity.setContentView(binding.getRoot());
            return binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding for layout " + name, e);
        }
    }
}

/*
 * A MutableLiveData for BaseObservable values that re-notifies observers whenever a property of
 * the held object changes. setValue detaches the shared callback from the replaced object and
 * attaches it to the new one. The callback then calls setValue with the same object, which
 * republishes it.
 */
package com.pelmevex.app20757.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
    @Override
    public void setValue(T value) {
        T previous = getValue();
        // The identity check keeps the callback on an object that is set again, as happens when
        // the callback republishes it.
        if (previous != null && previous != value) {
            previous.removeOnPropertyChangedCallback(callback);
        }
        super.setValue(value);
        value.addOnPropertyChangedCallback(callback);
    }

    // Defines a callback that receives change notifications
    public Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            setValue(getValue());
        }
    };
}

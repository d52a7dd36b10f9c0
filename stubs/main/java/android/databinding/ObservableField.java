/*
 * Stand-in for the data-binding library's runtime (com.android.databinding:library 3.x, not served):
 * a value that tells its observers when it is set to another value.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

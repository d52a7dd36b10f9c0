package android.databinding;

/**
 * The binding component, as the data-binding compiler generates it: the app's binding adapters are
 * all static, so it declares no instance adapters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no members;
 * bindings and DataBindingUtil pass it through as a type only.
 */
public interface DataBindingComponent {
}

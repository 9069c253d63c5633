package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates for every app that uses
 * data binding. The app's layouts use no binding adapters that need an instance, so it has no
 * members.
 */
public interface DataBindingComponent {
}

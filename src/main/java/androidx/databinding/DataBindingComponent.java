package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the bindings call is static, so it has no
 * members.
 */
public interface DataBindingComponent {
}

package android.databinding;

/**
 * The component the data binding compiler generates for instance binding adapters; the
 * hand-written bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}

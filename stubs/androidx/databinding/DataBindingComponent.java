package androidx.databinding;

/**
 * Stands in for the data-binding runtime's DataBindingComponent, the holder of binding adapters
 * that need an instance. This app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}

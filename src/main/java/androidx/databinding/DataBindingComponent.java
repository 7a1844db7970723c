package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates into the app; this app binds
 * no adapters through it, so it declares nothing.
 */
public interface DataBindingComponent {
}

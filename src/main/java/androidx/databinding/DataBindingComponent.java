package androidx.databinding;

/**
 * Written by hand in place of the interface Android's data binding compiler generates into the
 * app. It would hold getters for instance binding adapters; this app's adapters
 * (com.veldedor.presentation.binding) are all static, so it has no members.
 */
public interface DataBindingComponent {
}

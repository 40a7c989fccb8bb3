package androidx.databinding;

/**
 * The data-binding component interface the data-binding compiler normally generates. The app
 * declares no binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component type passed to every binding. The app declares no binding adapters that need
 * instance methods, so it has no members. The data binding compiler normally generates it; this
 * build has no such step.
 */
public interface DataBindingComponent {
}

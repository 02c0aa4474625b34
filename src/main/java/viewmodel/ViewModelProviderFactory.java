package viewmodel;

/** The same as compat.ViewModelProviderFactory. */
public final class ViewModelProviderFactory extends compat.ViewModelProviderFactory {
}

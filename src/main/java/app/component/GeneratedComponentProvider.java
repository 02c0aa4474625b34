package app.component;

/** The same as component.ComponentHolder. */
public interface GeneratedComponentProvider extends component.ComponentHolder {
}

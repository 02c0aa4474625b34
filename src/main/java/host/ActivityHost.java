package host;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** An activity that holds its Hilt component. */
public interface ActivityHost extends GeneratedComponentManagerHolder {
}

package picker;

import pack.PackActionListener;

/**
 * A page that shows pack rows and adds their packs to WhatsApp.
 */
public interface PickerHost extends PackActionListener {
}

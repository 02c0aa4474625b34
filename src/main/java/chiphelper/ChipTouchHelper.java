package chiphelper;

import app.accessibility.TouchHelper;

import com.google.android.material.chip.Chip;

/** Material's Chip.ChipTouchHelper: the chip's two virtual views, the chip (0) and its close icon (1). */
public abstract class ChipTouchHelper extends TouchHelper {
    public final Chip chip;

    public ChipTouchHelper(Chip chip) {
        super(chip);
        this.chip = chip;
    }
}

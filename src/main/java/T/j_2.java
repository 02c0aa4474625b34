package T;

import androidx.preference.Preference;

/** Preference.SummaryProvider under its R8 name. */
public interface j_2 {
    CharSequence e(Preference preference);
}

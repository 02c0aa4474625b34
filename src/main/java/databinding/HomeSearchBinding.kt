package databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the search header: the results container, the search field and its icon.
 */
class HomeSearchBinding(
    val root: ConstraintLayout,
    val container: FrameLayout,
    val searchText: AppCompatEditText,
    val searchIcon: AppCompatImageView,
)

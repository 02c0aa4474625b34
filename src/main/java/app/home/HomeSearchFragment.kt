/*
 * Hosts the search bar above a child pack list and ties the search UI to the parent's MotionLayout
 * transition. onCreateView builds the binding, onCreate adds the list once, and onViewCreated
 * wires up focus, icon clicks, the text watcher and the transition listener. onDestroyView removes
 * the watcher and the listener again. When progress crosses 0.5, the icon and its 0/1 tag flip. A
 * transition that starts below half hides the bottom nav and routes back presses to backCallback.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeSearchBinding
import kotlinx.coroutines.Job
import logging.Logging

/**
 * 首页搜索页，承载搜索条和结果列表。
 */
@AndroidEntryPoint
class HomeSearchFragment : HiltFragmentFinal(), MotionLayout.TransitionListener {

    /**
     * Assigned only in onCreateView; reading binding before then throws because the property is
     * lateinit.
     */
    private lateinit var _binding: HomeSearchBinding
    private val binding get() = _binding
    @JvmField var searchJob: Job? = null
    /**
     * Scoped to the activity, so this fragment and PackListFragment, which also uses
     * activityViewModels for HomePageViewModel, share one instance.
     */
    val viewModel: HomePageViewModel by activityViewModels()

    /**
     * One instance, reused by every registration in onTransitionStarted; its cancelActions run
     * when a transition completes below half.
     */
    private val backCallback = SearchBackCallback(this)
    private val searchWatcher = SearchTextWatcher(this)

    companion object {
        fun newInstance() = HomeSearchFragment()
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        // 检查 motionLayout 是否为 null
        if (motionLayout == null) {
            return
        }

        // Below 0.5 the layout is leaving its start state. backCallback is registered with this
        // fragment as lifecycle owner, so the dispatcher drops it when the fragment is destroyed.
        if (motionLayout.progress < 0.5f) {
            activity?.findViewById<View>(R.id.include_bottom_nav_layout)?.visibility = View.GONE
            activity?.apply {
                onBackPressedDispatcher?.addCallback(this@HomeSearchFragment, backCallback)
            }
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (motionLayout != null && motionLayout.progress < 0.5f) {
            activity?.findViewById<View>(R.id.include_bottom_nav_layout)?.visibility = View.VISIBLE
            // Below half progress at completion, the nav returns and every entry in
            // backCallback.cancelActions is cancelled.
            backCallback.cancelActions.forEach { it.cancel() }
        }
    }

    /**
     * The tag check changes the drawable once per crossing of 0.5, not on every frame. For
     * example, progress 0.6 with tag 0 switches to the search icon and tag 1. A null tag matches
     * neither branch.
     */
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        // 使用 tag 来判断当前图标状态
        if (progress > 0.5f && binding.searchIcon.tag == 0) {
            updateSearchIcon(false)
        } else if (progress < 0.5f && binding.searchIcon.tag == 1) {
            updateSearchIcon(true)
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logging.debug()

        // Focusing the field opens the search by driving the parent MotionLayout to its end state;
        // if the parent is not a MotionFragment, nothing moves.
        binding.searchText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchText.isCursorVisible = true
                (parentFragment as? MotionFragment)?.let { (it.binding.second as MotionLayout).transitionToEnd() }
            }
        }

        // A tap only swaps the icon and tag and does not move the transition; tag 0 is set by the
        // initial updateSearchIcon(true) call below.
        binding.searchIcon.setOnClickListener {
            val state = binding.searchIcon.tag
            if (state == 0) {
                updateSearchIcon(false)
            } else {
                updateSearchIcon(true)
            }
        }

        // 初始化为关闭状态
        updateSearchIcon(true)

        binding.searchIcon.post { binding.searchIcon.invalidate() } //需要强制刷新一下

        // Both registrations are undone in onDestroyView, so a recreated view does not leave an
        // old watcher or listener attached.
        binding.searchText.addTextChangedListener(searchWatcher)
        (parentFragment as? MotionFragment)?.let { (it.binding.second as MotionLayout).addTransitionListener(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 安全地移除文本监听器
        binding.searchText.removeTextChangedListener(searchWatcher)
        (parentFragment as? MotionFragment)?.let { (it.binding.second as MotionLayout).removeTransitionListener(this) }
    }

    //  change the icon based on state
    private fun updateSearchIcon(isCloseState: Boolean) {
        // Tag 0 marks the close state and tag 1 the search state; onTransitionChange and the click
        // handler read it to pick the next icon.
        if (isCloseState) {
            // 关闭状态图标 -
            binding.searchIcon.tag = 0
            binding.searchIcon.setImageResource(R.drawable.search_close_view)
        } else {
            // 搜索状态图标 ✓
            binding.searchIcon.tag = 1
            binding.searchIcon.setImageResource(R.drawable.search_view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child FragmentManager restores the list itself, so adding it again
        // would put a second PackListFragment in the container.
        if (savedInstanceState == null)  {
            val listFragment = PackListFragment.newInstance()

            // 使用 getChildFragmentManager()
            childFragmentManager.beginTransaction().apply {
                // container_view_search 是 home_search.xml 中定义的容器ID
                replace(R.id.container_view_search, listFragment)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.home_search, container, false)
        // id always holds the view being looked up, so on failure it names the missing one; if
        // search_text is absent, the exception names R.id.search_text.
        var id = R.id.container_view_search
        val container = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (container != null) {
            id = R.id.search_text
            val searchText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (searchText != null) {
                id = R.id.search_icon
                val searchIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (searchIcon != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one.
                    this._binding = HomeSearchBinding(
                        root = (view as ConstraintLayout),
                        container = container,
                        searchText = searchText,
                        searchIcon = searchIcon,
                    )

                    return view
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        val msg = "Missing required view with ID: $resourceName"
        throw (NullPointerException(msg))
    }
}

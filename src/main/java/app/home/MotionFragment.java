/*
 * Hosts a search fragment and a home page fragment inside a MotionLayout, and reacts to its
 * transitions. On first creation, onCreate places the two children into their containers.
 * onCreateView builds the view binding, and onViewCreated registers this fragment as transition
 * listener and sets a rounded outline on the search container. During a transition, the outline
 * corners shrink with progress, and the home container is shown or hidden at start and completion.
 * onDestroyView unregisters the listener before clearing the binding, because every callback reads
 * the binding through getBinding, which throws once it is null.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanberia.app.wasticker.R;

import app.binding.LayoutBinding;
import app.common.FavoritePageCompanion;
import app.sticker.StickerBaseFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class MotionFragment extends HiltBottomSheetBase implements MotionLayout.TransitionListener {
   public static final FavoritePageCompanion Companion = new FavoritePageCompanion(12, 0);

   /**
    * Holds the MotionLayout as root and second, the home container as first and the search
    * container as third. It is non-null only between onCreateView and onDestroyView.
    */
   public LayoutBinding _binding;
   /**
    * Created once per fragment, so it outlives view recreation; onViewCreated resets its radius
    * for each new view.
    */
   public final CornerOutlineProvider outlineProvider;

   public MotionFragment() {
      outlineProvider = new CornerOutlineProvider();
   }

   @Override
   public final void onDestroyView() {
      // The listener is removed while the binding still exists; a callback after _binding is
      // cleared would throw in getBinding.
      super.onDestroyView();
      ((MotionLayout) getBinding().second).removeTransitionListener(this);
      _binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      MotionLayout motionLayout = (MotionLayout) getBinding().second;
      motionLayout.addTransitionListener(this);

      int radius = getResources().getDimensionPixelSize(R.dimen.search_corner_size);
      // The full radius is half the dimension: for example, a 48px dimension gives 24.
      radius = radius / 2;
      CornerOutlineProvider provider = outlineProvider;
      provider.radius = radius;
      // Starts fully rounded; onTransitionChange then scales currentRadius from this base.
      provider.currentRadius = provider.radius;
      ((FrameLayout) getBinding().third).setOutlineProvider(outlineProvider);
      ((FrameLayout) getBinding().third).setClipToOutline(true);
   }

   /**
    * Any access before onCreateView assigns _binding, or after onDestroyView clears it, ends in a
    * throw.
    */
   public final LayoutBinding getBinding() {
      LayoutBinding binding = _binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("_binding");
         throw null;
      }
      return binding;
   }

   @Override
   public final void onTransitionStarted(MotionLayout layout, int startId, int endId) {
      // Acts only when the layout's progress exceeds 0.5. A null layout is ignored.
      if (layout != null && layout.getProgress() > 0.5F) {
         ((FrameLayout) getBinding().first).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onTransitionCompleted(MotionLayout layout, int currentId) {
      // Hides the home container only if the layout finishes past the halfway point; at or below
      // 0.5 its visibility stays as it was.
      if (layout != null && layout.getProgress() > 0.5F) {
         ((FrameLayout) getBinding().first).setVisibility(View.GONE);
      }
   }

   @Override
   public final void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
      // Worked example: with radius 24 and progress 0.25, currentRadius = 0.75 × 24 = 18; at
      // progress 1 the corners are square.
      CornerOutlineProvider cornerOutlineProvider = outlineProvider;
      // Corners shrink as the transition progresses
      cornerOutlineProvider.currentRadius = (1 - progress) * cornerOutlineProvider.radius;
      ((FrameLayout) getBinding().third).invalidateOutline();
   }

   @Override
   public final void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs only when there is no saved state, because on recreation the child FragmentManager
      // restores both children and adding them again would create duplicates.
      if (savedInstanceState == null) {
         StickerBaseFragment searchFragment = HomeSearchFragment.Companion.newInstance();
         FragmentManager fragmentManager = getChildFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.search_container, searchFragment, null);
         // Using commitAllowingStateLoss means the commit does not throw if the host state has
         // already been saved.
         transaction.commitAllowingStateLoss();

         StickerBaseFragment pageFragment = HomePageFragment.Companion.newInstance();
         fragmentManager = getChildFragmentManager();
         FragmentTransaction transaction2 = fragmentManager.beginTransaction();
         transaction2.replace(R.id.container_home, pageFragment, null);
         transaction2.commitAllowingStateLoss();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View rootView = inflater.inflate(R.layout.fragment_motion, container, false);
      // frameId is reused so the exception below names whichever container lookup failed.
      int frameId = R.id.container_home;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, frameId);
      if (frameLayout != null) {
         MotionLayout motionLayout = (MotionLayout) rootView;
         frameId = R.id.search_container;
         FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, frameId);
         if (frameLayout2 != null) {
            // The argument order puts the root first, then the first, second and third views. The
            // trailing 10 is passed through unexplained.
            _binding = new LayoutBinding(motionLayout, frameLayout, motionLayout, frameLayout2, 10);
            Intrinsics.checkNotNullExpressionValue(motionLayout, "getRoot(...)");
            return motionLayout;
         }
      }
      String rName = rootView.getResources().getResourceName(frameId);
      // Reached when either container is missing from the inflated layout; the message names the
      // resource of the missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(rName));
   }
}

package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.gu;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.binding.LayoutBinding;
import app.log.Logger;
import app.logging.LoggerHolder;
import app.event.Idle;
import app.state.OpenPack;
import app.state.Progress;
import app.event.AddPack;
import app.event.AddFailed;
import app.event.PackEvent;
import app.sticker.PackListViewModel;
import app.sticker.cache.EmitPackStickers;
import app.util.MainLooperExecutor;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import model.PackInput;

/**
 * Reacts to one UiState. Progress builds or advances a dialog, OpenPack closes it and loads the
 * pack's stickers, ShowError and ShowToast report and then emit Idle. Other states are only
 * logged.
 */
public final class UiStateContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object state;
   public final BaseListFragment owner;

   public UiStateContinuation(BaseListFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      owner = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation p2) {
      UiStateContinuation instance = new UiStateContinuation(owner, p2);
      instance.state = p1;
      return instance;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PackEvent param1 = (PackEvent) p1;
      kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) p2;
      UiStateContinuation instance = (UiStateContinuation) create(param1, cont);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      PackEvent state = (PackEvent) this.state;
      BaseListFragment fragment = owner;
      Intrinsics.checkNotNullParameter(state, "state");
      Logger logger = LoggerHolder.logger;
      state.toString();
      Object[] logArgs = new Object[0];
      logger.getClass();
      Logger.log(logArgs);
      f.e_2 params;
      gu builder;
      ConstraintLayout view;
      LinearProgressIndicator pi2;
      if (state instanceof Progress) {
         Progress progress3 = (Progress) state;
         // The dialog is built once and reused by later Progress states. If the fragment has no
         // context, none is built and the updates below find no views and do nothing.
         if (fragment.dialog == null) {
            Context ctx = fragment.getContext();
            if (ctx != null) {
               // Builds the progress dialog on the first progress update
               LayoutInflater inflater = LayoutInflater.from(ctx);
               View view1 = inflater.inflate(2131492914, null, false);
               int progressId = 2131296659;
               LinearProgressIndicator pi = (LinearProgressIndicator) MainLooperExecutor.findChildViewById(view1, progressId);
               if (pi != null) {
                  progressId = 2131296660;
                  MaterialTextView extraId = (MaterialTextView) MainLooperExecutor.findChildViewById(view1, progressId);
                  if (extraId != null) {
                     int hintId = 2131296790;
                     MaterialTextView hint = (MaterialTextView) MainLooperExecutor.findChildViewById(view1, hintId);
                     if (hint != null) {
                        LayoutBinding binding = new LayoutBinding((ConstraintLayout) view1, pi, extraId, hint, 9);
                        pi2 = (LinearProgressIndicator) binding.first;
                        pi2.setProgress(0);
                        ((LinearProgressIndicator) binding.first).setMax(0);
                        builder = new u2.b_2(ctx);
                        view = (ConstraintLayout) binding.root;
                        params = (f.e_2) builder.q;
                        params.r = view;
                        params.m = false;
                        fragment.dialog = builder.l();
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(hintId)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(progressId)));
                  }
               } else {
                  // progressId is reused for the text view lookup, so each throw names the id that
                  // actually failed.
                  throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(progressId)));
               }
            }
         }

         f.H_2 dialog1 = fragment.dialog;
         LinearProgressIndicator piActual = null;
         if (dialog1 != null) {
            View v = dialog1.findViewById(2131296659);
            piActual = (LinearProgressIndicator) v;
         }

         // The count lives in the indicator itself. Each Progress state adds one to what the bar
         // already shows, and only total comes from the state.
         int currentProgress = 0;
         if (piActual != null) {
            currentProgress = piActual.getProgress();
         }

         int total = progress3.total;

         if (piActual != null) {
            // Max is set before progress, so the new value is limited by this state's total. For
            // example, bar at 2 with total 5 becomes 3 of 5.
            piActual.setMax(total);
         }

         if (piActual != null) {
            piActual.setProgress(currentProgress + 1);
         }

         f.H_2 dialog2 = fragment.dialog;
         MaterialTextView textView = null;
         int textId = 2131296660;
         if (dialog2 != null) {
            View v = dialog2.findViewById(textId);
            textView = (MaterialTextView) v;
         }

         if (textView != null) {
            // The text shows the count the bar now shows.
            textView.setText((currentProgress + 1) + "/" + total);
         }
      } else {
         // Dismissing and clearing the dialog means the next Progress builds a fresh one starting
         // at zero.
         if (state instanceof OpenPack) {
            f.H_2 dialog3 = fragment.dialog;
            if (dialog3 != null) {
               dialog3.dismiss();
            }

            fragment.dialog = null;
            PackListViewModel viewModel = fragment.createViewModel();
            OpenPack openPack = (OpenPack) state;
            viewModel.getClass();
            String packId = openPack.packId;
            Intrinsics.checkNotNullParameter(packId, "packId");
            // Builds an EmitPackStickers for this pack id with the view model from
            // createViewModel.
            W1.a_2.o0(W1.a_2.d0(viewModel), Dispatchers.getIO(), 0, new EmitPackStickers(viewModel, packId, null), 2);
         } else {
            Idle idle = Idle.INSTANCE;
            if (state instanceof AddPack) {
               AddPack showError = (AddPack) state;
               PackInput errorInfo = new PackInput(showError.identifier, showError.name);
               fragment.pickLauncher.launch(errorInfo);
               // Emits Idle once the error has been passed to pickLauncher.
               fragment.createViewModel().events.setValue(idle);
            } else if (state instanceof AddFailed) {
               // requireContext throws if the fragment is no longer attached.
               Context reqCtx = fragment.requireContext();
               // 0 is Toast.LENGTH_SHORT.
               Toast.makeText(reqCtx, 2131886336, 0).show();
               fragment.createViewModel().events.setValue(idle);
            }
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}

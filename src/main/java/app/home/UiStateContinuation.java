/*
 * Handles each pack event on a fresh instance: invoke builds one through create, which stores the
 * event in state, then runs invokeSuspend on it and returns Unit. The progress dialog is shared
 * through the fragment's dialog field across these calls. It is created on the first Progress
 * event and cleared on OpenPack, so a later Progress event starts a new dialog. The running count
 * is not stored here; it lives in the progress bar itself, so each Progress event adds exactly one
 * step. Sticker loading is handed to the view model's own coroutine scope on the IO dispatcher.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import async.CoroutineBuilders;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.lanberia.app.wasticker.R;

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
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import model.PackInput;

/**
 * Reacts to one pack event. Progress builds or advances a dialog, OpenPack closes it and loads the
 * pack's stickers, AddPack opens WhatsApp's add screen and AddFailed shows a toast, both then emit
 * Idle. Other events are only logged.
 */
public final class UiStateContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the event copied in by create, read back and cast to PackEvent in invokeSuspend.
    */
   public Object state;
   public final BaseListFragment owner;

   public UiStateContinuation(BaseListFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      owner = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      UiStateContinuation instance = new UiStateContinuation(owner, completion);
      instance.state = value;
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      PackEvent event = (PackEvent) value;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
      UiStateContinuation instance = (UiStateContinuation) create(event, continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      PackEvent state = (PackEvent) this.state;
      BaseListFragment fragment = owner;
      // A null event throws here, before any branch runs.
      Intrinsics.checkNotNullParameter(state, "state");
      Logger logger = LoggerHolder.logger;
      state.toString();
      Object[] logArgs = new Object[0];
      logger.getClass();
      Logger.log(logArgs);
      MaterialAlertDialogBuilder builder;
      ConstraintLayout view;
      LinearProgressIndicator bar;
      if (state instanceof Progress) {
         Progress progress = (Progress) state;
         // The dialog is built only if none exists and the fragment still has a context. With no
         // context the dialog stays null and the null checks below skip the update.
         if (fragment.dialog == null) {
            Context ctx = fragment.getContext();
            if (ctx != null) {
               // Builds the progress dialog on the first progress update
               LayoutInflater inflater = LayoutInflater.from(ctx);
               View dialogView = inflater.inflate(R.layout.dialog_progress, null, false);
               int progressId = R.id.progress;
               LinearProgressIndicator progressBar = ViewBindings.findChildViewById(dialogView, progressId);
               if (progressBar != null) {
                  // progressId is reused so that the exception names the view that was actually
                  // missing.
                  progressId = R.id.progress_text;
                  MaterialTextView progressText = ViewBindings.findChildViewById(dialogView, progressId);
                  if (progressText != null) {
                     int hintId = R.id.tv_hint;
                     MaterialTextView hint = ViewBindings.findChildViewById(dialogView, hintId);
                     if (hint != null) {
                        // The root is the dialog view, first is the bar, second the count text,
                        // third the hint; the trailing 9 is passed through unexplained.
                        LayoutBinding binding = new LayoutBinding((ConstraintLayout) dialogView, progressBar, progressText, hint, 9);
                        bar = (LinearProgressIndicator) binding.first;
                        bar.setProgress(0);
                        ((LinearProgressIndicator) binding.first).setMax(0);
                        builder = new MaterialAlertDialogBuilder(ctx);
                        view = (ConstraintLayout) binding.root;
                        builder.setView(view);
                        // Not cancelable, so the user cannot dismiss it; only an OpenPack event
                        // closes it.
                        builder.setCancelable(false);
                        fragment.dialog = builder.show();
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(hintId)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(progressId)));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(progressId)));
               }
            }
         }

         AlertDialog dialog1 = fragment.dialog;
         LinearProgressIndicator progressIndicator = null;
         if (dialog1 != null) {
            progressIndicator = dialog1.findViewById(R.id.progress);
         }

         int currentProgress = 0;
         if (progressIndicator != null) {
            // The current count is read from the bar itself; without a dialog it falls back to 0.
            currentProgress = progressIndicator.getProgress();
         }

         int total = progress.total;

         if (progressIndicator != null) {
            // The maximum is set before the progress because the bar clamps progress to its
            // maximum; with the initial 0 maximum, setting progress first would store 0.
            progressIndicator.setMax(total);
         }

         if (progressIndicator != null) {
            // Worked example: bar at 2 with total 5 becomes max 5, progress 3, and the text reads
            // 3/5. A fresh dialog goes from 0 to 1, showing 1/5.
            progressIndicator.setProgress(currentProgress + 1);
         }

         AlertDialog dialog2 = fragment.dialog;
         MaterialTextView textView = null;
         int textId = R.id.progress_text;
         if (dialog2 != null) {
            textView = dialog2.findViewById(textId);
         }

         if (textView != null) {
            // The text shows the count the bar now shows.
            textView.setText((currentProgress + 1) + "/" + total);
         }
      } else {
         if (state instanceof OpenPack) {
            AlertDialog dialog3 = fragment.dialog;
            if (dialog3 != null) {
               dialog3.dismiss();
            }

            // Cleared even when no dialog was showing, so the next Progress event builds a new
            // dialog starting from 0.
            fragment.dialog = null;
            PackListViewModel viewModel = fragment.createViewModel();
            OpenPack openPack = (OpenPack) state;
            viewModel.getClass();
            String packId = openPack.packId;
            // A null packId throws before any loading is launched.
            Intrinsics.checkNotNullParameter(packId, "packId");
            // The load runs in the view model's scope on the IO dispatcher, so it does not depend
            // on this coroutine finishing.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new EmitPackStickers(viewModel, packId, null), 2);
         } else {
            Idle idle = Idle.INSTANCE;
            if (state instanceof AddPack) {
               AddPack addPack = (AddPack) state;
               // The launcher receives the pack's identifier and name wrapped in a PackInput.
               PackInput packInput = new PackInput(addPack.identifier, addPack.name);
               fragment.pickLauncher.launch(packInput);
               // Emits Idle once the pack has been passed to pickLauncher.
               fragment.createViewModel().events.setValue(idle);
            } else if (state instanceof AddFailed) {
               // Throws IllegalStateException if the fragment is no longer attached, and the Idle
               // reset on the next line is then skipped.
               Context reqCtx = fragment.requireContext();
               Toast.makeText(reqCtx, R.string.title_stickers_status_failed, Toast.LENGTH_SHORT).show();
               fragment.createViewModel().events.setValue(idle);
            }
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}

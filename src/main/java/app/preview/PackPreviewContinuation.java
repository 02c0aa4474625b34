package app.preview;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import databinding.PreviewViews;

import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/** Suspend state of PackPreviewActivity.saveSticker. */
public final class PackPreviewContinuation extends ContinuationImpl {
    public java.io.File file;
    public int resultState;
    public Object result;
    public PreviewViews repository;

    public Sticker sticker;

    public PackPreviewActivity activity;
    public final PackPreviewActivity owner;

    public PackPreviewContinuation(PackPreviewActivity owner, Continuation continuation)
    {
      super(continuation);
      this.owner=owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the top bit of resultState before passing this object back into saveSticker.
      this.resultState |= Integer.MIN_VALUE;
      // Re-enters setupPreview with the sticker held in this object's fields.
      Object outcome = this.owner.setupPreview(this.sticker, this);
      return outcome;
    }
  }

package app.preview;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import databinding.PreviewViews;

import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/** Suspend state of PackPreviewActivity.setupPreview. */
public final class PackPreviewContinuation extends ContinuationImpl {
    public java.io.File file;
    public int label;
    public Object result;
    public PreviewViews views;

    public Sticker sticker;

    public PackPreviewActivity activity;
    public final PackPreviewActivity owner;

    public PackPreviewContinuation(PackPreviewActivity owner, Continuation continuation)
    {
      super(continuation);
      this.owner=owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before passing this object back into setupPreview.
      this.label |= Integer.MIN_VALUE;
      // Re-enters setupPreview with the sticker held in this object's fields.
      return this.owner.setupPreview(this.sticker, this);
    }
  }

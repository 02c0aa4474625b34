package app.preview;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.repository.StickerRepository;

import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/** Suspend state of PackPreviewActivity.saveSticker. */
public final class PackPreviewContinuation extends ContinuationImpl {
    public java.io.File file;
    public int resultState;
    public Object result;
    public StickerRepository repository;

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
      // The sticker argument is null on this path, so what saveSticker needs must already be held
      // in these fields.
      Object outcome = PackPreviewActivity.saveSticker(this.owner, (Sticker) null, this);
      return outcome;
    }
  }

/*
 * A coroutine block that handles one PackEvent for the preview screen. AddPack launches the
 * add-pack contract with the pack's identifier and name, and AddFailed shows a failure toast. Both
 * then write Idle back into the view model's events, so the stored value no longer holds the
 * handled event. AddError shows a toast with its message and then an ad without resetting events.
 * NotAvailable only shows a toast, and any other event, Idle included, does nothing.
 */
package app.preview;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.log.Logger;

import app.logging.LoggerHolder;



import kotlin.Unit;

import app.ads.AdsRepository;

import model.PackInput;

import app.event.AddError;
import app.event.AddFailed;
import app.event.AddPack;
import app.event.Idle;
import app.event.NotAvailable;
import app.event.PackEvent;

import android.widget.Toast;

import com.lanberia.app.wasticker.R;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

import java.util.Objects;

public final class PackEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;

    public final PackPreviewActivity activity;

    public PackEventCollector(PackPreviewActivity packPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = (packPreviewActivity);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PackEventCollector packEventCollector = new PackEventCollector(activity, continuation);
        packEventCollector.event = value;
        return packEventCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PackEventCollector) create((PackEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PackEvent packEvent = (PackEvent) event;
        PackPreviewActivity previewActivity = this.activity;
        LoggerHolder.logger.getClass();
        Objects.toString(packEvent);
        Logger.debug(new Object[0]);
        boolean isAddPack = packEvent instanceof AddPack;
        // The Idle singleton is what gets written back after AddPack and AddFailed.
        Idle idle = Idle.INSTANCE;
        if (isAddPack) {
            AddPack successEvent = (AddPack) packEvent;
            // The contract receives the identifier and name from the event; the launch comes
            // before the reset below.
            PackInput message = new PackInput(successEvent.identifier, successEvent.name);
            previewActivity.addPackLauncher.launch(message);
            previewActivity.getViewModel().events.setValue(idle);
        } else if (packEvent instanceof AddFailed) {
            Toast.makeText(previewActivity, R.string.title_stickers_status_failed, Toast.LENGTH_SHORT).show();
            previewActivity.getViewModel().events.setValue(idle);
        } else if (packEvent instanceof AddError) {
            // The event's message fills the saved-status string, and the ad is then shown over
            // this activity with true as the flag.
            Toast.makeText(previewActivity, previewActivity.getString(R.string.title_stickers_status_saved, ((AddError) packEvent).message), Toast.LENGTH_SHORT).show();
            AdsRepository adsRepository = previewActivity.adsRepository;
            adsRepository.show(previewActivity, true);
        } else if (packEvent instanceof NotAvailable) {
            // As with AddError, events are not reset here.
            Toast.makeText(previewActivity, previewActivity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}

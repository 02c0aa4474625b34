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

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

import java.util.Objects;

public final class PackEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final PackPreviewActivity activity;

    public PackEventCollector(PackPreviewActivity packPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = (packPreviewActivity);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PackEventCollector packEventCollector = new PackEventCollector(activity, continuation);
        packEventCollector.result = obj;
        return packEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PackEventCollector) create((PackEvent) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PackEvent packEvent = (PackEvent) result;
        int stable = PackPreviewActivity.stable;
        PackPreviewActivity previewActivity = this.activity;
        LoggerHolder.logger.getClass();
        Objects.toString(packEvent);
        Logger.debug(new Object[0]);
        // AddPack and AddFailed reset the event to Idle so they are not handled again. AddError
        // and NotAvailable leave the event as it is.
        boolean isAddPack = packEvent instanceof AddPack;
        Idle idle = Idle.INSTANCE;
        if (isAddPack) {
            AddPack successEvent = (AddPack) packEvent;
            PackInput message = new PackInput(successEvent.identifier, successEvent.name);
            // Launches the add request with the pack's identifier and name.
            previewActivity.addPackLauncher.launch(message);
            previewActivity.getViewModel().events.setValue(idle);
        } else if (packEvent instanceof AddFailed) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(previewActivity, 2131886336, 0).show();
            previewActivity.getViewModel().events.setValue(idle);
        } else if (packEvent instanceof AddError) {
            Toast.makeText(previewActivity, previewActivity.getString(2131886337, ((AddError) packEvent).message), 0).show();
            AdsRepository adsRepository = previewActivity.adsRepository;
            // An add error also asks the ads repository to show, passing true.
            adsRepository.show(previewActivity, true);
        } else if (packEvent instanceof NotAvailable) {
            // Idle and any other event do nothing.
            Toast.makeText(previewActivity, previewActivity.getString(2131886163), 0).show();
        }
        return Unit.INSTANCE;
    }
}

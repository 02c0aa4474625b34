/*
 * Coroutine body that handles a pack whose avatar is not cached yet. It loads the avatar through
 * Glide as a full-size bitmap and writes it as a PNG under the app's files directory. It then runs
 * the pack DAO's shared update statement, bound to packId, inside a transaction. Any exception
 * while loading or writing is logged and ends the body before the database step. create copies the
 * captured pack, view model, context and id into a fresh instance, and invoke runs that instance
 * at once.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestTargets;
import com.lanberia.app.common.data.Pack;

import kotlin.coroutines.Continuation;

import data.DataRepository;
import data.PreferencesHolder;

import app.database.PackDao;

import com.bumptech.glide.util.Executors;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import logs.LoggerHolder;

import kotlin.ResultKt;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;

import settings.SettingPageCompanion;

/**
 * Saves the avatar of a pack that is not cached yet to stickers/&lt;id&gt;/avatar.png
 * and then updates the pack's database record.
 */
public final class SaveAvatarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pack pack;
    public final PackListViewModel viewModel;
    public final Context context;
    public final String packId;

    public SaveAvatarLambda(Pack pack, PackListViewModel viewModel, Context context, String packId, Continuation continuation) {
        super(2, continuation);
        this.pack = pack;
        this.viewModel = viewModel;
        this.context = context;
        this.packId = packId;
    }

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveAvatarLambda(pack, viewModel, context, packId, continuation);
    }

    @Override 
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend's return value is discarded, so invoke returns Unit whether or not the
        // pack was cached.
        SaveAvatarLambda lambda = (SaveAvatarLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Pack pack = this.pack;
        // A cached pack skips both the file write and the database update.
        if (!pack.isCached()) {
            PackListViewModel viewModel = this.viewModel;
            viewModel.getClass();
            System.currentTimeMillis();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // For a pack id "abc", this path is stickers/abc/avatar.png inside the app's files
            // directory.
            File file = new File(context.getFilesDir(), "stickers/" + pack.getId() + "/avatar.png");
            try {
                Logger logger = LoggerHolder.logger;
                pack.getId();
                logger.getClass();
                Logger.log(new Object[0]);
                File parentFile = file.getParentFile();
                // Creates the pack directory on the first save. The result of mkdirs is not
                // checked, so a failure shows up when the output stream is opened.
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(pack.getAvatar())
                        .priority(Priority.NORMAL).apply(SettingPageCompanion.requestOptions());
                request.getClass();
                // SIZE_ORIGINAL asks Glide for the image at its source dimensions rather than
                // scaled to a view.
                RequestFutureTarget<Bitmap> future = new RequestFutureTarget<>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // With directExecutor, Glide delivers callbacks on the thread that completes the
                // load. The future.get call then blocks this thread until the bitmap arrives or
                // the load fails with an exception.
                RequestTargets.into(request, future, future, Executors.directExecutor());
                Bitmap bitmap = future.get();
                OutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Throwable throwable) {
                    // closeFinally closes the stream and attaches any error from close to the
                    // original throwable, which is then rethrown.
                    CloseableKt.closeFinally(fileOutputStream, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                pack.getId();
                System.currentTimeMillis();
                Logger.log();
            } catch (Exception e) {
                Logger logger = LoggerHolder.logger;
                logger.getClass();
                Logger.logError(new Object[0]);
                return Unit.INSTANCE;
            }
            DataRepository dataRepository = (PreferencesHolder) viewModel.repository;
            dataRepository.getClass();
            String packId = this.packId;
            Intrinsics.checkNotNullParameter(packId, "packId");
            PackDao packDao = dataRepository.getPackDao();
            // Room throws if this runs on the main thread, so this lambda has to be dispatched to
            // a background thread.
            packDao.database.assertNotMainThread();
            // The DAO's prepared statement is shared, so it is released in the outer finally even
            // if the update throws.
            SupportSQLiteStatement statement = packDao.statement.acquire();
            // packId fills the statement's first placeholder.
            statement.bindString(1, packId);
            try {
                packDao.database.beginTransaction();
                try {
                    // The transaction commits only if executeUpdateDelete returns normally;
                    // otherwise endTransaction ends it without marking it successful, rolling the
                    // update back.
                    statement.executeUpdateDelete();
                    packDao.database.setTransactionSuccessful();
                } finally {
                    packDao.database.endTransaction();
                }
            } finally {
                packDao.statement.release(statement);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}

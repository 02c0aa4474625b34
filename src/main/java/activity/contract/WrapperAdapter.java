/*
 * Packs many unrelated callbacks and small wrappers into one class. Each constructor sets kind,
 * which says what target holds, and each interface method casts target to the type it needs. If a
 * method's cast does not match target, it throws ClassCastException, so callers must pair methods
 * with the kind they built. Only toString and build(MultiModelLoaderFactory) branch on kind; the
 * other methods rely on the caller's choice alone.
 */
package activity.contract;

import static com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
import static com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.AdEvent;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdEventReceiver;
import com.google.android.gms.internal.appset.AppSetClient;
import com.google.android.gms.internal.appset.AppSetIdCallback;
import com.google.android.gms.internal.appset.AppSetServiceProxy;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissFields;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.unity3d.services.core.webview.BridgeMessageListener;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Queue;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;

public class WrapperAdapter implements MenuItemHoverListener, ContentQueryWrapper, StyleExtractor, ContentInfoWrapper, ProfileInstaller.DiagnosticsCallback, WebMessageListenerBoundaryInterface, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ByteArrayLoader.Converter, UriLoader.LocalUriFetcherFactory, AdEventListener, BaseGmsClient.ConnectionProgressReportCallbacks, BaseGmsClient.BaseConnectionCallbacks, RemoteCall, AccessibilityViewCommand, ObjectConstructor {
   // Selects which of the wrapped behaviours this instance provides.
   public final int kind;
   /**
    * Holds the wrapped object for the chosen kind. No code in this class reassigns it after
    * construction. For kind 6 it may be null.
    */
   public Object target;

   /**
    * Pairs any target with any kind. Nothing checks that they fit, so a mismatch shows up only
    * when a method casts target.
    */
   public WrapperAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Creates the target for kinds that own one: 4 a HashMap of per-key attribute maps, 8 an insets
    * builder for the running API level, 21 a ModelCache, and 16 or any other kind an ArrayDeque.
    */
   public WrapperAdapter(int kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            this.target = new HashMap();
            return;
         case 8:
            // The builder picks its implementation for the running API level.
            this.target = new WindowInsetsCompat.Builder();
            return;
         case 16:
            this.target = new ArrayDeque();
            return;
         case 21:
            this.target = new ModelCache();
            return;
         default:
            this.target = new ArrayDeque();
      }
   }

   /**
    * The unstable client is null when no provider matches the uri. query and close check for that.
    * close must be called to release the client.
    */
   public WrapperAdapter(Context context, Uri uri) {
      this.kind = 6;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public WrapperAdapter(ContentInfo info) {
      this.kind = 7;
      // getClass only forces a NullPointerException for a null info before it is stored. The same
      // pattern appears in the other constructors and methods below.
      info.getClass();
      this.target = info;
   }

   public WrapperAdapter(WindowInsetsCompat insets) {
      this.kind = 8;
      // Starts a builder from the given insets, so buildInsets returns insets that begin with
      // these values.
      this.target = new WindowInsetsCompat.Builder(insets);
   }

   public WrapperAdapter(TextView textView) {
      this.kind = 11;
      if (textView != null) {
         // Kind 11 stores an EmojiTextViewHelper built for the view, not the view itself.
         this.target = new EmojiTextViewHelper(textView);
      } else {
         throw new NullPointerException("textView cannot be null");
      }
   }

   /**
    * The clamps keep both fractions within 0..1, so 0.1 and 0.6 pass unchanged. START_TO_END is the
    * direction that perform reads.
    */
   public WrapperAdapter(SwipeDismissBehavior behavior) {
      this.kind = 28;
      behavior.getClass();
      this.target = behavior;
      behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
      behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
      behavior.setSwipeDirection(SWIPE_DIRECTION_START_TO_END);
   }

   @Override
   public final Class getDataClass() {
      // Tells ByteArrayLoader that convert yields an InputStream.
      return InputStream.class;
   }

   @Override
   public final void onEvent(AdEvent event) {
      ((AdEventReceiver)this.target).onEvent(event);
   }

   /**
    * Clears pending posts, finds the entry in showingMenus whose menu is this menu, and posts a
    * SubmenuHoverAction 200 ms later with the following entry, or null if it was the last.
    */
   @Override
   public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
      ((CascadingMenuPopup)this.target).subMenuHoverHandler.removeCallbacksAndMessages(null);
      byte notFound = -1;
      int index = 0;
      int size = ((CascadingMenuPopup)this.target).showingMenus.size();

      // Searches by identity (==), not equals, for the showing entry whose menu is the hovered
      // one.
      while(true) {
         if (index >= size) {
            index = notFound;
            break;
         }

         if (menu == ((CascadingMenuPopup)this.target).showingMenus.get(index).menu) {
            break;
         }

         ++index;
      }

      // The menu is not in showingMenus, so nothing is scheduled.
      if (index == -1) {
         return;
      }

      // Moves to the entry after the hovered menu, which the delayed action receives.
      ++index;
      CascadingMenuInfo nextInfo;
      if (index < ((CascadingMenuPopup)this.target).showingMenus.size()) {
         nextInfo = ((CascadingMenuPopup)this.target).showingMenus.get(index);
      } else {
         nextInfo = null;
      }

      // Posting with menu as the token lets onItemHoverExit remove exactly this action. The uptime
      // base keeps the delay unaffected by wall-clock changes.
      SubmenuHoverAction action = new SubmenuHoverAction(this, nextInfo, item, menu, 0);
      ((CascadingMenuPopup)this.target).subMenuHoverHandler.postAtTime(action, menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public final void close() {
      ContentProviderClient client = (ContentProviderClient)this.target;
      if (client != null) {
         client.release();
      }

   }

   /**
    * SUCCESS leads to fetching the remote service. Any other result goes to the client's
    * connection-failed listener, and is dropped when there is none.
    */
   @Override
   public final void onReportServiceBinding(ConnectionResult result) {
      if (result.getErrorCode() == ConnectionResult.SUCCESS) {
         BaseGmsClient client = (BaseGmsClient)this.target;
         // target is the client whose binding succeeded; the remote service is requested with its
         // connectionless scopes.
         client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
      } else {
         BaseGmsClient.BaseOnConnectionFailedListener listener = ((BaseGmsClient)this.target).onConnectionFailedListener;
         if (listener != null) {
            listener.onConnectionFailed(result);
         }
      }

   }

   @Override
   public final ClipData getClip() {
      return ((ContentInfo)this.target).getClip();
   }

   /**
    * Slides the view out by its full width and hides it. The direction comes from the swipe
    * direction and the layout direction: with START_TO_END in RTL and width 300 the offset is -300.
    * Returns false without touching the view when canSwipeDismissView rejects it.
    */
   @Override
   public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      if (((SwipeDismissBehavior)this.target).canSwipeDismissView(view)) {
         boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
         int direction = SwipeDismissFields.swipeDirection((SwipeDismissBehavior)this.target);
         // A negative offset moves the view left. That happens for START_TO_END in RTL or
         // END_TO_START in LTR. Every other combination, including other direction values, moves
         // it right.
         int offset = direction == SWIPE_DIRECTION_START_TO_END && rtl || direction == SWIPE_DIRECTION_END_TO_START && !rtl ? -view.getWidth() : view.getWidth();
         view.offsetLeftAndRight(offset);
         // Alpha 0 finishes the hide. The view keeps its place in layout, because only its drawn
         // position and opacity change.
         view.setAlpha(0.0F);
         ((SwipeDismissBehavior)this.target).getClass();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
      // No provider matched the uri, so there is nothing to query.
      if (this.target == null) {
         return null;
      } else {
         try {
            // The selection is fixed to "query = ?", and selectionArgs supplies the value for its
            // placeholder. Sort order and cancellation signal are null.
            return ((ContentProviderClient)this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            // A remote failure is logged and returns null, which callers cannot tell apart from a
            // missing provider.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
         }
      }
   }

   @Override
   public final String[] getSupportedFeatures() {
      // Declares the single boundary feature that onPostMessage serves.
      return new String[]{"WEB_MESSAGE_LISTENER"};
   }

   /**
    * Removes only callbacks posted with this menu as token, which are the ones onItemHoverEnter
    * schedules.
    */
   @Override
   public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      ((CascadingMenuPopup)this.target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
   }

   @Override
   public final DataFetcher build(Uri uri) {
      // For the UriLoader that kind 20 builds with this as its fetcher factory, target must be a
      // ContentResolver.
      return new StreamLocalUriFetcher((ContentResolver)this.target, uri);
   }

   /**
    * The kind picks the loader: 17 reads assets, 19 reads resources through the factory's Uri to
    * AssetFileDescriptor loader, and 20 builds a UriLoader. Any other kind requires target to be a
    * ModelCache, as kind 21 constructs.
    */
   @Override
   public final ModelLoader build(MultiModelLoaderFactory factory) {
      switch (this.kind) {
         case 17:
            // Passes this as the fetcher factory, so buildFetcher creates the asset stream
            // fetchers.
            return new AssetUriLoader((AssetManager)this.target, this);
         case 19:
            return new ResourceLoader((Resources)this.target, factory.build(Uri.class, AssetFileDescriptor.class));
         case 20:
            return new UriLoader(this);
         default:
            return new HttpGlideUrlLoader((ModelCache)this.target);
      }
   }

   @Override
   public final void teardown() {
   }

   @Override
   public final int getFlags() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public final int getWeight(Object font) {
      // The font object must be a FontsContractCompat.FontInfo; isItalic applies the same cast.
      return ((FontsContractCompat.FontInfo)font).getWeight();
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      ((ConnectionCallbacks)this.target).onConnectionSuspended(cause);
   }

   @Override
   public final StreamAssetPathFetcher buildFetcher(AssetManager assetManager, String path) {
      return new StreamAssetPathFetcher(assetManager, path);
   }

   @Override
   public final boolean isItalic(Object font) {
      return ((FontsContractCompat.FontInfo)font).isItalic();
   }

   @Override
   public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
      // Converts the boundary message into a WebMessageCompat and passes it to the listener in
      // target. Each port handler is wrapped in a WebMessagePortImpl first.
      WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] portHandlers = webMessage.getPorts();
      WebMessagePortCompat[] ports = new WebMessagePortCompat[portHandlers.length];

      for(int index = 0; index < portHandlers.length; ++index) {
         ports[index] = new WebMessagePortImpl(portHandlers[index]);
      }

      WebMessageCompat messageCompat;
      // With array-buffer support the payload carries a type: 0 is read as a string and 1 as an
      // array buffer. Any other type yields no message, and the listener is not called. Without
      // that support, getData gives the string form.
      if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
         WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
         int type = payload.getType();
         if (type != 0) {
            if (type != 1) {
               messageCompat = null;
            } else {
               messageCompat = new WebMessageCompat(payload.getAsArrayBuffer(), ports);
            }
         } else {
            messageCompat = new WebMessageCompat(payload.getAsString(), ports);
         }
      } else {
         messageCompat = new WebMessageCompat(webMessage.getData(), ports);
      }

      if (messageCompat != null) {
         JsReplyProxyBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
         // The lambda builds the reply peer only when the boundary asks for a new one.
         JavaScriptReplyProxyImpl replyPeer = (JavaScriptReplyProxyImpl)replyBoundary.getOrCreatePeer(() -> new JavaScriptReplyProxyImpl(replyBoundary));
         BridgeMessageListener listener = (BridgeMessageListener)this.target;
         int mode = listener.mode;
         WebViewBridgeInterface bridge = listener.bridge;
         // target must be a BridgeMessageListener. Mode 0 goes to onHandleInvocation, and every
         // other mode goes to onHandleCallback.
         switch (mode) {
            case 0:
               bridge.onHandleInvocation(view, messageCompat, sourceOrigin, isMainFrame, replyPeer);
               break;
            default:
               bridge.onHandleCallback(view, messageCompat, sourceOrigin, isMainFrame, replyPeer);
         }
      }

   }

   @Override
   public final Object convert(byte[] bytes) {
      // ByteArrayInputStream reads the given array directly, so the bytes must not change while
      // the stream is read.
      return new ByteArrayInputStream(bytes);
   }

   @Override
   public final void onDiagnosticReceived(int code, Object data) {
      // Diagnostics go only to LOG_DIAGNOSTICS; target is not used here.
      ProfileDiagnostics.LOG_DIAGNOSTICS.onDiagnosticReceived(code, data);
   }

   @Override
   public final ContentInfo getWrapped() {
      return (ContentInfo)this.target;
   }

   /**
    * Forwards to LOG_DIAGNOSTICS first, then records the code as the receiver's result code.
    */
   @Override
   public final void onResultReceived(int code, Object data) {
      ProfileDiagnostics.LOG_DIAGNOSTICS.onResultReceived(code, data);
      ((ProfileInstallReceiver)this.target).setResultCode(code);
   }

   @Override
   public final int getSource() {
      return ((ContentInfo)this.target).getSource();
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 7:
            // Only kind 7 prints the wrapped ContentInfo; every other kind uses Object's default
            // form.
            return "ContentInfoCompat{" + this.target + "}";
         default:
            return super.toString();
      }
   }

   @Override
   public final void accept(Object client, TaskCompletionSource taskSource) {
      // Builds the call parcel by hand, in this order: the interface token, the int 1, the request
      // and the callback binder. taskSource is handed only to the callback, so this method never
      // completes the task itself.
      try {
         AppSetClient appSetClient = (AppSetClient)client;
         AppSetServiceProxy service = (AppSetServiceProxy)appSetClient.getService();
         zza request = new zza(null, null);
         AppSetIdCallback callback = new AppSetIdCallback(taskSource);
         service.getClass();
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
         data.writeInt(1);
         request.writeToParcel(data, 0);
         data.writeStrongBinder(callback);
         Parcel reply = Parcel.obtain();
         try {
            service.remote.transact(1, data, reply, 0);
            // readException rethrows a failure that the remote side reported in the reply. The
            // finally block recycles both parcels on every path.
            reply.readException();
         } finally {
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, propagates unchanged, so accept needs no throws
         // clause.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object construct() {
      try {
         // target must be a no-argument Constructor. Each call makes a new instance.
         return ((Constructor)this.target).newInstance();
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor)this.target) + "' with no args", e);
      } catch (InvocationTargetException e) {
         // Attaches the constructor's own exception as the cause, instead of the reflective
         // wrapper.
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor)this.target) + "' with no args", e.getCause());
      } catch (IllegalAccessException e) {
         throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
      }
   }

   @Override
   public final void onConnected(Bundle connectionHint) {
      ((ConnectionCallbacks)this.target).onConnected(connectionHint);
   }

   /**
    * Valid only for kind 8, where target is a WindowInsetsCompat.Builder.
    */
   public final WindowInsetsCompat buildInsets() {
      return ((WindowInsetsCompat.Builder)this.target).build();
   }

   /**
    * Reads from kind 4's map of key to per-attribute float arrays and returns the first float. It
    * returns NaN for a missing key, null values, a missing attribute, a null array or an empty
    * array. For example, {k: {"x": [2.5, 1.0]}} gives 2.5 for "x" and NaN for "y".
    */
   public final float getFloatValue(Object key, String attribute) {
      if (!((HashMap)this.target).containsKey(key)) {
         return Float.NaN;
      } else {
         HashMap values = (HashMap)((HashMap)this.target).get(key);
         if (values != null && values.containsKey(attribute)) {
            float[] floats = (float[])values.get(attribute);
            if (floats == null) {
               return Float.NaN;
            } else if (floats.length > 0) {
               return floats[0];
            }
         }

         return Float.NaN;
      }
   }

   /**
    * Takes a pooled WriteLock from the queue in target under its lock, or creates a new one when
    * the queue is empty.
    */
   public final WriteLock obtain() {
      WriteLock item;
      synchronized((Queue)this.target) {
         item = (WriteLock)((Queue)this.target).poll();
      }

      return item == null ? new WriteLock() : item;
   }

   public final void recycle(WriteLock item) {
      synchronized((Queue)this.target) {
         // The pool holds at most 10 items. A lock recycled into a full pool is not kept.
         if (((Queue)this.target).size() < 10) {
            ((Queue)this.target).offer(item);
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the throwable propagates as it is and the declared return
      // is never reached.
      throw (T)thrown;
   }
}

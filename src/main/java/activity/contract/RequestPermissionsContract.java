/*
 * Builds the permission-request intent for the Activity Result API and turns the reply into a map
 * from permission name to granted flag. createIntent packs the requested names into the intent.
 * getSynchronousResult lets the caller skip launching when every permission is already held.
 * parseResult pairs the returned names with their grant results. Input is cast to a String array
 * in both input methods.
 */
package activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionsContract extends ResultContract {
   @Override
   public final Intent createIntent(Context context, Object input) {
      // Any input that is not a String array throws ClassCastException here, before the null
      // checks run.
      String[] permissions = (String[])input;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permissions, "input");
      Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS");
      // parseResult reads the names back from this same extra key.
      intent.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
      return intent;
   }

   @Override
   public final SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
      String[] permissions = (String[])input;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permissions, "input");
      // An empty request answers at once with an empty map, so nothing is launched.
      if (permissions.length == 0) {
         return new SynchronousResult<>(MapsKt.emptyMap());
      } else {
         int count = permissions.length;
         // Starts true and is cleared only when the loop passes the last permission without a
         // break. The first permission that checkSelfPermission reports as non-zero, meaning not
         // granted, stops the loop with it still true.
         boolean anyDenied = true;
         int index = 0;

         while(true) {
            if (index >= count) {
               anyDenied = false;
               break;
            }

            if (ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
               break;
            }

            ++index;
         }

         SynchronousResult<Object> result;
         // A null SynchronousResult means there is no immediate answer, so the caller launches the
         // intent from createIntent instead.
         if (anyDenied) {
            result = null;
         } else {
            // Sizes the map to hold every entry without rehashing, with a floor of 16: 3
            // permissions give mapCapacity 4, which is raised to 16.
            int capacity = MapsKt.mapCapacity(permissions.length);
            if (capacity < 16) {
               capacity = 16;
            }

            // Every requested permission maps to TRUE, in request order. A repeated name keeps a
            // single entry.
            Map granted = new LinkedHashMap(capacity);
            count = permissions.length;

            for(index = 0; index < count; ++index) {
               granted.put(permissions[index], Boolean.TRUE);
            }

            result = new SynchronousResult<>(granted);
         }

         return result;
      }
   }

   @Override
   public final Object parseResult(int resultCode, Intent intent) {
      Map result = MapsKt.emptyMap();
      // -1 is Activity.RESULT_OK. Any other code, a null intent or a missing extra leaves the
      // empty map.
      if (resultCode == -1) {
         if (intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null) {
               if (permissions != null) {
                  ArrayList grantedList = new ArrayList(grantResults.length);

                  for(int grantResult : grantResults) {
                     // Grant result 0 is PERMISSION_GRANTED, so each code becomes true only when
                     // it is granted.
                     grantedList.add(Boolean.valueOf(grantResult == 0));
                  }

                  ArrayList permissionList = new ArrayList();

                  // Null names are dropped before pairing, which is done by position in the
                  // filtered list.
                  for(String permission : permissions) {
                     if (permission != null) {
                        permissionList.add(permission);
                     }
                  }

                  Iterator permissionIterator = permissionList.iterator();
                  Iterator grantedIterator = grantedList.iterator();
                  // The smaller of the two sizes is enough, because pairing stops at the shorter
                  // list.
                  ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantedList, 10)));

                  // Pairs by position and stops at the shorter list: 3 names with 2 results give 2
                  // entries, and the third name is ignored.
                  while(permissionIterator.hasNext() && grantedIterator.hasNext()) {
                     pairs.add(new kotlin.Pair(permissionIterator.next(), grantedIterator.next()));
                  }

                  // If a name appears twice, the later pair wins.
                  result = MapsKt.toMap(pairs);
               }
            }
         }
      }

      return result;
   }
}

// Stand-in for play-services-tasks' TaskCompletionSource (Google Play services is not in this build):
// the side of a task that completes it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
}

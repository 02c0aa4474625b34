/*
 * Starts an image load for a request. The request must be non-null. An ImageLoadJob is started as
 * a deferred coroutine in a scope built from a dispatcher, and the deferred is converted to a
 * PendingResult that is returned without waiting for the load.
 */
package app.image;

import async.CoroutineBuilders;

import checks.Checks;

import coroutines.DispatcherHolder;

import dispatch.DispatcherSource;

import helpers.Utils;

import imaging.ImageEngine;
import imaging.ImageRequest;
import imaging.ImageSource;

import pending.PendingResult;

import scheduling.SchedulerDispatcher;

public final class ResourceLoader {
    public final ImageSource registry;

    public ResourceLoader(ImageEngine engine) {
        this.registry = engine;
    }

    public PendingResult load(ImageRequest request) {
        Checks.requireParam("request", request);
        // This local is never read; the scope is built from DispatcherSource.dispatcher instead.
        SchedulerDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        return Utils.toPending(CoroutineBuilders.startDeferred(CoroutineBuilders.scopeOf(DispatcherSource.dispatcher), new ImageLoadJob(this, request)));
    }
}

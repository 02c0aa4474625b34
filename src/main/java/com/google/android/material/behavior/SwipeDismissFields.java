/*
 * Static getters that read a SwipeDismissBehavior's fields directly, which compiles only because
 * this class sits in the behavior's own package. Each call returns the value stored at that
 * moment, so a later setter call on the behavior shows up in the next read.
 */
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/** Reads the SwipeDismissBehavior settings that have setters but no getters. */
public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior<?> behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    /**
     * Returns the behavior's own drag helper object, so calls made on it act on the live drag.
     */
    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}

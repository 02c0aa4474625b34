/*
 * Keeps the state of a suspended loadPacks call on PackListViewModel between resumptions: the
 * resumed value, the label of the suspension point and the locals that call needs. invokeSuspend
 * stores the incoming value and calls loadPacks again with this object, so the resumed call
 * continues from the state held here.
 */
package app.sticker;

import android.content.Context;

import com.lanberia.app.common.data.Pack;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of ViewModel.loadPacks; keeps its locals between suspensions.
 */
public final class PackSaveContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Identifies the suspension point to resume at; the sign bit set in invokeSuspend marks the
     * call as a resumption.
     */
    public int label;
    public Context context;
    public LinkedHashMap map;
    public ArrayList list;
    public PackListViewModel viewModel;
    public Iterator iterator;
    public String text;
    public ArrayList otherList;
    public Pack pack;
    public boolean flag;
    public long time;
    public int count;
    public final PackListViewModel owner;

    public PackSaveContinuation(PackListViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null and false are passed because the resumed call works from the state kept in this
        // object.
        return owner.loadPacks(null, null, false, this);
    }
}

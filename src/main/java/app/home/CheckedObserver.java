/*
 * Coroutine body that receives a Boolean checked state and mirrors it onto the settings page's
 * animated switch. create copies the state into a fresh instance for each emission, and invoke
 * runs that instance at once with Unit. invokeSuspend logs, then changes the switch only when the
 * switch has no tag and its current state differs from the new one.
 */
package app.home;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import log.LoggerHolder;

import logging.Logger;

import kotlin.ResultKt;

public final class CheckedObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean checked;
    public final SettingPageFragment fragment;

    public CheckedObserver(SettingPageFragment settingPageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingPageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckedObserver checkedObserver = new CheckedObserver(this.fragment, continuation);
        checkedObserver.checked = (Boolean) obj;
        return checkedObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean checked = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        CheckedObserver checkedObserver = (CheckedObserver) create(Boolean.valueOf(checked), continuation);
        Unit unit = Unit.INSTANCE;
        checkedObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; invoke always passes Unit, so this only
        // matters for other callers.
        ResultKt.throwOnFailure(obj);
        boolean checked = this.checked;
        SettingPageFragment settingPageFragment = this.fragment;
        settingPageFragment.getClass();
        Logger logger = LoggerHolder.logger;
        settingPageFragment.getBinding().animatedSwitch.getTag();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        // the tag marks a change already applied, so the switch is only set when untagged
        if (settingPageFragment.getBinding().animatedSwitch.getTag() == null && settingPageFragment.getBinding().animatedSwitch.isChecked() != checked) {
            // The tag is set before setChecked, so a change listener that runs during setChecked
            // already sees it.
            settingPageFragment.getBinding().animatedSwitch.setTag(Boolean.valueOf(checked));
            settingPageFragment.getBinding().animatedSwitch.setChecked(checked);
        }
        return Unit.INSTANCE;
    }
}

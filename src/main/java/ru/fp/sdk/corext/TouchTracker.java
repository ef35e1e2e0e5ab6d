/*
 * Turns a stream of MotionEvents into per-pointer tracks and publishes finished tracks through a
 * MutableStateFlow holding a SectionGroup. An array of 10 slots, indexed by pointer id, holds the
 * live PointerTrack for each finger. Down and pointer-down open a track, move appends history to
 * every live track, and up or pointer-up append the final sample and move the track into the
 * flow's list, at most 15 entries. On the first down a GestureStartCoroutine may be launched under
 * a fresh SubscriberKey, and the final up uses that key to launch a GestureFinishCoroutine.
 * handleTouch relies on receiving a down before the other actions of a gesture.
 */
package ru.fp.sdk.corext;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TouchTracker implements ru.fp.sdk.corext.Item {
    /**
     * Published result. tracks holds the completed pointer tracks, and handleTouch adds none once
     * it has 15.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    /**
     * Key of the gesture started on the last down, or null if none was started then. It is read on
     * the final up.
     */
    public SubscriberKey activeRequest;
    public final Transport dispatcher;
    /**
     * Called on down and up to get the current DelayedAction. A null result skips gesture start or
     * finish.
     */
    public final kotlin.jvm.functions.Function0 clockSource;
    public final ru.fp.sdk.corext.PointerTrack[] pointers;
    public final String tag;

    public TouchTracker(Transport dispatcher, String str, kotlin.jvm.functions.Function0 lambdaDispatcher) {
        this.dispatcher = dispatcher;
        this.tag = str;
        this.clockSource = lambdaDispatcher;
        // Ten slots, so pointer ids 10 and above are never tracked anywhere below.
        ru.fp.sdk.corext.PointerTrack[] pointerTrackArr = new ru.fp.sdk.corext.PointerTrack[10];
        for (int i = 0; i < 10; i++) {
            pointerTrackArr[i] = null;
        }
        this.pointers = pointerTrackArr;
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // Starts with two empty lists and both flags false. The same empty list object fills both
        // list positions.
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ru.fp.sdk.corext.SectionGroup(emptyList, emptyList, false, false));
    }

    /**
     * Counts stored tracks plus live unfinished ones. For example, 12 stored and 3 fingers down
     * make 15, which reaches the limit, so a track opened now gets the limit flag set.
     */
    public final boolean isPointerLimitReached() {
        int size = ((ru.fp.sdk.corext.SectionGroup) this.state.getValue()).tracks.size();
        int i = 0;
        for (ru.fp.sdk.corext.PointerTrack pointerTrack : this.pointers) {
            if (pointerTrack != null && !pointerTrack.finished) {
                i++;
            }
        }
        return size + i >= 15;
    }

    /**
     * Returns true only for ACTION_UP (masked value 1). Every other action returns false,
     * including the ones it handles.
     */
    public final boolean handleTouch(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        kotlin.jvm.functions.Function0 lambdaDispatcher = this.clockSource;
        ru.fp.sdk.corext.PointerTrack[] pointerTrackArr = this.pointers;
        SubscriberKey subscriberKey = null;
        // ACTION_DOWN (0) starts a new gesture. All slots are cleared first, so tracks left
        // unfinished from an earlier gesture are dropped without being published.
        if (actionMasked == 0) {
            Arrays.fill(pointerTrackArr, null);
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            if (pointerId < pointerTrackArr.length) {
                pointerTrackArr[pointerId] = new ru.fp.sdk.corext.PointerTrack(actionIndex, motionEvent, pointerId, isPointerLimitReached());
            }
            DelayedAction delayedAction = (DelayedAction) lambdaDispatcher.invoke();
            if (delayedAction != null) {
                // Backdates the gesture start by 50 ms. For example, an event at uptime 10 000 ms
                // becomes 9 950, and if uptime is now 10 020, the 70 ms gap (70 000 000 ns) is
                // subtracted from the current elapsedRealtimeNanos.
                long eventTime = motionEvent.getEventTime() - 50;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Converts the event time into the elapsed-realtime clock, in nanoseconds
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - ((uptimeMillis - eventTime) * 1000000);
                Transport scope = delayedAction.getClient();
                // Launches only when the scope is active and the store has not stopped. Otherwise
                // subscriberKey stays null.
                if (kotlinx.coroutines.CoroutineScopeKt.isActive(scope) && !((AtomicBoolean) delayedAction.getStore().stopped).get()) {
                    String uuid = UUID.randomUUID().toString();
                    subscriberKey = new SubscriberKey(uuid);
                    // Runs on the dispatcher from MainThread.scope with default start, so
                    // handleTouch does not wait for it.
                    kotlinx.coroutines.BuildersKt.launch(scope, (kotlinx.coroutines.CoroutineDispatcher) ru.fp.sdk.corext.MainThread.scope.getValue(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GestureStartCoroutine(delayedAction, subscriberKey, elapsedRealtimeNanos, null));
                }
                // Assigned even when nothing was launched, so a key left over from an earlier
                // gesture is replaced by null.
                this.activeRequest = subscriberKey;
            }
        } else {
            kotlinx.coroutines.flow.MutableStateFlow level2 = this.state;
            if (actionMasked == 1) {
                int actionIndex2 = motionEvent.getActionIndex();
                int pointerId2 = motionEvent.getPointerId(actionIndex2);
                if (pointerId2 < pointerTrackArr.length) {
                    ru.fp.sdk.corext.PointerTrack pointerTrack = pointerTrackArr[pointerId2];
                    if (pointerTrack != null) {
                        // The up sample is appended before the track is stored, so the stored
                        // track includes the last position.
                        pointerTrack.addHistory(motionEvent, actionIndex2);
                        // Stores the finished track unless 15 are already kept
                        Object expected;
                        ru.fp.sdk.corext.SectionGroup sectionGroup;
                        // compareAndSet is retried until no other update came between the read and
                        // the write, so a concurrent change to the flow does not lose this track.
                        do {
                            expected = level2.getValue();
                            sectionGroup = (ru.fp.sdk.corext.SectionGroup) expected;
                        } while (!level2.compareAndSet(expected,
                                sectionGroup.tracks.size() >= 15 ? ru.fp.sdk.corext.SectionGroup.copy(sectionGroup, null, null, 7)
                                : ru.fp.sdk.corext.SectionGroup.copy(sectionGroup, kotlin.collections.CollectionsKt.plus(sectionGroup.tracks, pointerTrack), null, 14)));
                    }
                    // DelayedAction is fetched again and may differ from the one used at down.
                    DelayedAction delayedAction3 = (DelayedAction) lambdaDispatcher.invoke();
                    SubscriberKey subscriberKey2 = this.activeRequest;
                    // With both an action and a key, finishing is handed to GestureFinishCoroutine
                    // on this tracker's Transport, and the group update below is skipped.
                    if (delayedAction3 != null && subscriberKey2 != null) {
                        GestureFinishCoroutine gestureFinishCoroutine = new GestureFinishCoroutine(delayedAction3, subscriberKey2, this, null);
                        this.dispatcher.launch(gestureFinishCoroutine);
                        return true;
                    }
                    // Without a gesture to finish, the group is updated here by another
                    // compareAndSet retry loop.
                    Object value;
                    while (!level2.compareAndSet(value = level2.getValue(), ru.fp.sdk.corext.SectionGroup.copy((ru.fp.sdk.corext.SectionGroup) value, null, null, 11))) {
                    }
                }
                return true;
            } else if (actionMasked != 2) {
                if (actionMasked != 5) {
                    if (actionMasked != 6) {
                        return false;
                    }
                    // ACTION_POINTER_UP (6): the lifted finger's track is stored as on up and its
                    // slot is freed, but no gesture finish is launched.
                    int actionIndex3 = motionEvent.getActionIndex();
                    int pointerId3 = motionEvent.getPointerId(actionIndex3);
                    if (pointerId3 < pointerTrackArr.length) {
                        ru.fp.sdk.corext.PointerTrack pointerTrack3 = pointerTrackArr[pointerId3];
                        if (pointerTrack3 != null) {
                            pointerTrack3.addHistory(motionEvent, actionIndex3);
                            Object expected3;
                            ru.fp.sdk.corext.SectionGroup sectionGroup3;
                            do {
                                expected3 = level2.getValue();
                                sectionGroup3 = (ru.fp.sdk.corext.SectionGroup) expected3;
                            } while (!level2.compareAndSet(expected3,
                                    sectionGroup3.tracks.size() >= 15 ? ru.fp.sdk.corext.SectionGroup.copy(sectionGroup3, null, null, 7)
                                    : ru.fp.sdk.corext.SectionGroup.copy(sectionGroup3, kotlin.collections.CollectionsKt.plus(sectionGroup3.tracks, pointerTrack3), null, 14)));
                        }
                        // Frees the slot so a later pointer that reuses this id starts a fresh
                        // track. After ACTION_UP the slot is instead kept until the next down
                        // clears it.
                        pointerTrackArr[pointerId3] = null;
                        return false;
                    }
                    return false;
                }
                // ACTION_POINTER_DOWN (5) opens a track for the new finger and replaces any track
                // already in that slot.
                int actionIndex4 = motionEvent.getActionIndex();
                int pointerId4 = motionEvent.getPointerId(actionIndex4);
                if (pointerId4 < pointerTrackArr.length) {
                    pointerTrackArr[pointerId4] = new ru.fp.sdk.corext.PointerTrack(actionIndex4, motionEvent, pointerId4, isPointerLimitReached());
                }
            } else {
                // ACTION_MOVE (2) carries every current pointer. Each pointer with a live slot
                // gets the sample at its own index i, which is the pointer index, not the id.
                int pointerCount = motionEvent.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    int pointerId5 = motionEvent.getPointerId(i);
                    if (pointerId5 < pointerTrackArr.length) {
                        ru.fp.sdk.corext.PointerTrack pointerTrack5 = pointerTrackArr[pointerId5];
                        if (pointerTrack5 != null) {
                            pointerTrack5.addHistory(motionEvent, i);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}

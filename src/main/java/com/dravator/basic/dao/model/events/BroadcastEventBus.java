/*
 * An app-wide event stream for coroutine code: post puts an event on it, and collectors of events
 * receive every event posted while they collect. Nothing is replayed to late collectors; up to 64
 * events wait for slow collectors before the oldest are dropped, so post never blocks or fails.
 */
package com.dravator.basic.dao.model.events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BroadcastEventBus {

    private static final MutableSharedFlow<Object> EVENTS =
            SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    /**
     * The events, for collecting; read-only.
     */
    public static final SharedFlow<Object> events = FlowKt.asSharedFlow(EVENTS);

    private BroadcastEventBus() {
    }

    /**
     * Puts an event on the stream for the current collectors.
     */
    public static void post(Object event) {
        EVENTS.tryEmit(event);
    }
}

// Part of the bundled ad SDK's measurement library, which can't be had here: an ad session. Its
// publisher stands in for the measurement service and keeps what each call was handed.
package com.iab.omid.library.startapp.adsession;

public final class c {

    private final String id;
    private final StatePublisher publisher = new StatePublisher();

    public c(String id) {
        this.id = id;
    }

    public String f() {
        return id;
    }

    public StatePublisher e() {
        return publisher;
    }

    public static final class StatePublisher {
        public String aState;
        public long aTimestamp;
        public String bState;
        public long bTimestamp;

        public void a(String state, long timestamp) {
            aState = state;
            aTimestamp = timestamp;
        }

        public void b(String state, long timestamp) {
            bState = state;
            bTimestamp = timestamp;
        }
    }
}

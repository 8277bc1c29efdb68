// Stand-in for the GCM Network Manager (play-services-gcm is not served): a task run once, at the
// start of its execution window (seconds from scheduling).
package com.google.android.gms.gcm;

public class OneoffTask extends Task {
    private final long windowStartSeconds;

    private OneoffTask(Builder builder) {
        super(builder.service, builder.tag);
        this.windowStartSeconds = builder.windowStartSeconds;
    }

    @Override
    long getDelaySeconds() {
        return windowStartSeconds;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStartSeconds;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * windowEndSeconds is ignored in this stub; GCM may run the task at any point in the
         * window, not only at its start.
         */
        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStartSeconds = windowStartSeconds;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}

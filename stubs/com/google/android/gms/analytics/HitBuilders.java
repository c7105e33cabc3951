// Stand-in for the analytics service's hit builders: the event builder only records the event
// category.
package com.google.android.gms.analytics;

public class HitBuilders {
    public static class EventBuilder {
        private String category;

        public EventBuilder() {
        }

        public EventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        @Override
        public String toString() {
            return category == null ? "" : category;
        }
    }
}

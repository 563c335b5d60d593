// Stand-in for Google Analytics, which no registry here serves: each build() gives the hit's
// parameters.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    static class HitBuilder {
        /**
         * Keys lack the leading ampersand of the SDK's parameter names.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        void set(String name, Object value) {
            params.put(name, String.valueOf(value));
        }

        public Map<String, String> build() {
            // Returns the live map, while the SDK's build() returns a copy that also holds the hit
            // type.
            return params;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder {
        public ScreenViewBuilder setCustomDimension(int index, String dimension) {
            set("cd" + index, dimension);
            return this;
        }

        public ScreenViewBuilder setCustomMetric(int index, float metric) {
            set("cm" + index, metric);
            return this;
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder(String category, String action) {
            set("ec", category);
            set("ea", action);
        }

        public EventBuilder setLabel(String label) {
            set("el", label);
            return this;
        }
    }

    public static class ExceptionBuilder extends HitBuilder {
        public ExceptionBuilder setDescription(String description) {
            set("exd", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            set("exf", fatal ? "1" : "0");
            return this;
        }
    }
}

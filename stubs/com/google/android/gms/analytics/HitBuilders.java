// Stand-in for Google Analytics v4's hit builders: each builds the map of a hit's fields.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	protected static class HitBuilder {
		/**
		 * Plain keys here, unlike Google Analytics v4, whose builders use protocol keys such as
		 * "&t".
		 */
		final Map<String, String> fields = new LinkedHashMap<>();

		HitBuilder(String type) {
			fields.put("type", type);
		}

		public Map<String, String> build() {
			return new LinkedHashMap<>(fields);
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			fields.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			fields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			fields.put("label", label);
			return this;
		}
	}
}

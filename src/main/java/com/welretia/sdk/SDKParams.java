package com.welretia.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's settings, key to value.
 */
public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }

    /**
     * Gives the value, or null for a key that is not set.
     */
    public String getString(String key) {
        return params.get(key);
    }
}

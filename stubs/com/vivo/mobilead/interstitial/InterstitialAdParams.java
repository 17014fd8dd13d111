// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    private String posId;

    public static class Builder {
        private final InterstitialAdParams params = new InterstitialAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}

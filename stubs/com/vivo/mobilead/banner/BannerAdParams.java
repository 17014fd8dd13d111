// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    private String posId;
    private int refreshIntervalSeconds;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}

// Stand-in for the KSY live streamer SDK (com.ksy.recordlib; not served by any registry): only
// the members this app calls, which is the builder of the streaming settings. The settings are
// only kept; nothing is streamed.
package com.ksy.recordlib.service.streamer;

public class KSYStreamerConfig {

    private final String url;

    private KSYStreamerConfig(Builder builder) {
        url = builder.url;
    }

    String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;
        private String appId;
        private String accessKey;
        private int initVideoBitrate;
        private int maxVideoBitrate;
        private int minVideoBitrate;
        private boolean defaultFront;

        public Builder setmUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setInitVideoBitrate(int initVideoBitrate) {
            this.initVideoBitrate = initVideoBitrate;
            return this;
        }

        public Builder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder setMinVideoBitrate(int minVideoBitrate) {
            this.minVideoBitrate = minVideoBitrate;
            return this;
        }

        public Builder setDefaultFront(boolean defaultFront) {
            this.defaultFront = defaultFront;
            return this;
        }

        public KSYStreamerConfig build() {
            return new KSYStreamerConfig(this);
        }
    }
}

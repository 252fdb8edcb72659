// Stand-in for the AdGem SDK's PlayerMetadata (not served by any registry): player data sent with
// offer wall requests. The stand-in sends nothing, so the values are not kept.
package com.adgem.android;

public final class PlayerMetadata {

    private PlayerMetadata() {
    }

    public static final class Builder {

        public Builder id(String id) {
            return this;
        }

        public Builder customFields(String c1, String c2, String c3, String c4, String c5) {
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata();
        }
    }
}

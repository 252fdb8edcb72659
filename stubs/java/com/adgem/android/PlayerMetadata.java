// Stand-in for the AdGem SDK's PlayerMetadata (not served by any registry): player data sent with
// offer wall requests. The stand-in keeps the player's id, for the wall it opens; the custom
// fields are not kept.
package com.adgem.android;

public final class PlayerMetadata {

    final String id;

    private PlayerMetadata(String id) {
        this.id = id;
    }

    public static final class Builder {

        private String id;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder customFields(String c1, String c2, String c3, String c4, String c5) {
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata(id);
        }
    }
}

// Stand-in for the NGA ad SDK: what an ad request asks for.
package cn.sirius.nga.config;

public class AdPlacement {
    private String codeId = "";
    private String userId = "";
    private int orientation;
    private int width;
    private int height;

    public String getCodeId() {
        return codeId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "AdPlacement{codeId=" + codeId + ", userId=" + userId + ", orientation=" + orientation
                + ", size=" + width + "x" + height + "}";
    }

    public static class Builder {
        private final AdPlacement placement = new AdPlacement();

        public Builder setCodeId(String codeId) {
            placement.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            placement.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userId) {
            placement.userId = userId == null ? "" : userId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            placement.width = width;
            placement.height = height;
            return this;
        }

        public AdPlacement build() {
            return placement;
        }
    }
}

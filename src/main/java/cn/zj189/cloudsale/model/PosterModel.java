/*
 * Declares an outer ResultBean with no fields of its own and, inside it, ResultBean2, which holds
 * one poster's name, image path and creation time. The outer class keeps no list of ResultBean2,
 * so nothing here groups posters together.
 */
package cn.zj189.cloudsale.model;

/**
 * The posters.
 */
public class PosterModel {

    public static class ResultBean {

        public static class ResultBean2 {

            private String adName;
            /**
             * Creation time in seconds.
             */
            private long createAt;
            /**
             * Image path as text, null when unset.
             */
            private String imagePath;

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }
    }
}

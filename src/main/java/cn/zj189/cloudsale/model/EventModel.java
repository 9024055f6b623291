/*
 * Holds a list of events, each a nested ResultBean with an address, images, a price and a start
 * and end time, all behind plain accessors.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The events a user can invite to.
 */
public class EventModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String address;
        /**
         * End time in seconds.
         */
        private long endTime;
        private String id;
        /**
         * imagePath and posterImage are separate strings, and either may be null when unset.
         */
        private String imagePath;
        private String name;
        private String posterImage;
        /**
         * Kept as a String, not a number, so it is shown as given and must be parsed before any
         * arithmetic; parsing can fail on text that is not numeric.
         */
        private String price;
        /**
         * Start time in seconds.
         */
        private long startTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * In seconds, like startTime, so endTime - startTime gives the length; for example, 7200 -
         * 0 = 7200 s, which is two hours. Nothing checks that endTime is not before startTime.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}

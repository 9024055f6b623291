/*
 * Holds the live rooms as a list; each room has an int id, a title, an image, a click count, a
 * status code, and the id and name of its salesperson.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The live rooms.
 */
public class LiveRoomModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * LiveCreateModel.ResultBean extends this class, so adding, renaming or removing a field here
     * also changes the room returned on creation.
     */
    public static class ResultBean {

        private int clicks;
        /**
         * id is an int while salesId is a String; the two are separate keys and cannot be used in
         * place of each other.
         */
        private int id;
        private String roomImage;
        private String salesId;
        private String salesName;
        /**
         * A status code with no values defined here; it reads 0 when unset.
         */
        private int status;
        private String title;

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoomImage() {
            return roomImage;
        }

        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * Holds a sales person's business card under result: name, phone, email, position, working time,
 * portrait, background image, a list of tags and a list of view settings. Each view setting pairs
 * an item key with a display flag, so whether a part of the card shows is stored in viewSettings
 * under its key, not in a field of the card itself.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The business card of a sales person.
 */
public class SalesBizCardDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Background image as a string, null when unset.
         */
        private String bgImage;
        private String email;
        private String portrait;
        private String position;
        private String salesName;
        /**
         * Phone kept as text, so leading zeros and symbols stay as sent.
         */
        private String salesPhone;
        /**
         * Tags as plain strings; null when unset, not empty.
         */
        private List<String> tags;
        /**
         * Any number of key and flag pairs. Nothing here stops two entries from sharing an
         * itemKey, so a lookup has to decide which entry wins.
         */
        private List<ViewSettingsBean> viewSettings;
        /**
         * Working time as free text, not parsed.
         */
        private String workTime;

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<ViewSettingsBean> getViewSettings() {
            return viewSettings;
        }

        public void setViewSettings(List<ViewSettingsBean> viewSettings) {
            this.viewSettings = viewSettings;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * Whether the card shows the item named by itemKey.
         */
        public static class ViewSettingsBean {

            /**
             * false when unset, so an entry without the flag reads as not shown.
             */
            private boolean display;
            /**
             * Key as text, null when unset.
             */
            private String itemKey;

            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }

            public String getItemKey() {
                return itemKey;
            }

            public void setItemKey(String itemKey) {
                this.itemKey = itemKey;
            }
        }
    }
}

/*
 * Holds a live room's images as a list of entries, each with an int id, a file name and a storage
 * domain.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The images of a live room; an image is at storageDomain + "/" + fileName.
 */
public class LiveMaterialModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Joined as storageDomain + "/" + fileName: domain "a" and file "b.jpg" give "a/b.jpg",
         * and a null part turns into the text "null".
         */
        private String fileName;
        private int id;
        private String storageDomain;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStorageDomain() {
            return storageDomain;
        }

        public void setStorageDomain(String storageDomain) {
            this.storageDomain = storageDomain;
        }
    }
}

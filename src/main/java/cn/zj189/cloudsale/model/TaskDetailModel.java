/*
 * Holds one task. It carries batch and catalog names, content and SMS text, an input type and a
 * status code, and the minimum number of progress entries. It also holds a list of field
 * definitions typed as ParamModel and a list of products, each with an id, a name, a classModel
 * and image paths. Every class only stores and returns values, and the lists stay null until set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A task with its fields and products.
 */
public class TaskDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String batchName;
        private String catalogName;
        private String content;
        /**
         * Raw int, 0 until set; no meanings are fixed for its values here.
         */
        private int inputType;
        /**
         * Uses ParamModel, the same element type as the result list of TaskAddModel.
         */
        private List<ParamModel> masterFieldinfos;
        private List<ProductsBean> products;
        /**
         * How many progress entries the task needs at least.
         */
        private int requireMissions;
        private String smsContent;
        /**
         * Raw status int that defaults to 0.
         */
        private int status;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public List<ParamModel> getMasterFieldinfos() {
            return masterFieldinfos;
        }

        public void setMasterFieldinfos(List<ParamModel> masterFieldinfos) {
            this.masterFieldinfos = masterFieldinfos;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Defaults to 0 when unset; nothing here compares it with a count of entries.
         */
        public int getRequireMissions() {
            return requireMissions;
        }

        public void setRequireMissions(int requireMissions) {
            this.requireMissions = requireMissions;
        }

        public String getSmsContent() {
            return smsContent;
        }

        public void setSmsContent(String smsContent) {
            this.smsContent = smsContent;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class ProductsBean {

            private String classModel;
            /**
             * Null or empty when no images were set; check before taking the first path with
             * get(0).
             */
            private List<String> imagePaths;
            private String productId;
            private String productName;

            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public List<String> getImagePaths() {
                return imagePaths;
            }

            public void setImagePaths(List<String> imagePaths) {
                this.imagePaths = imagePaths;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}

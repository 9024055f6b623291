/*
 * Holds the main product classes as a tree: result is the list of top nodes, and each node holds
 * its children in childrens, which are nodes of the same type. Each node also records its parent's
 * id in parentId, so a node can be matched to its parent by id as well as reached by walking down.
 * Walking the whole tree takes recursion or a stack over childrens, which is null when never set.
 */
package cn.zj189.cloudsale.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The main product classes as a tree: childrens holds the next level.
 */
public class ProductMainClassModel {

    /**
     * Declared as ArrayList rather than List, so the setter takes only that class.
     */
    private ArrayList<ProductMainClass> result;

    public ArrayList<ProductMainClass> getResult() {
        return result;
    }

    public void setResult(ArrayList<ProductMainClass> result) {
        this.result = result;
    }

    public static class ProductMainClass {

        private List<ProductMainClass> childrens;
        private String code;
        private String id;
        private String imagePath;
        /**
         * Level as an int, 0 when unset.
         */
        private int level;
        private String name;
        private String parentId;

        public ProductMainClass() {
        }

        public List<ProductMainClass> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ProductMainClass> childrens) {
            this.childrens = childrens;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}

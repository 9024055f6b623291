package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * One region of the district tree; districts is empty at the lowest level.
 */
public class DistrictsModel {

    private List<DistrictsModel> districts;
    private String name;

    public List<DistrictsModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsModel> districts) {
        this.districts = districts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

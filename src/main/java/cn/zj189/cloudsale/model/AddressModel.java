package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The district tree of the address picker. Each entry is a DistrictsModel whose own districts hold
 * the next level down.
 */
public class AddressModel {

    private List<DistrictsModel> districts;

    public List<DistrictsModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsModel> districts) {
        this.districts = districts;
    }
}

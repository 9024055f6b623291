package cn.zj189.cloudsale.model;

/**
 * Answer of the live room creation: the new room, which the form passes on to the room screen.
 */
public class LiveCreateModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends LiveRoomModel.ResultBean {
    }
}

package lib.app.module.event.remark;

/** The remark the viewer gave a user changed. */
public class RemarkChangeEvent {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
